/*
 * Forwards clicks on the restore button to restoreBtn, which asks for confirmation before anything
 * is imported.
 */
package unnamed;

import android.view.View;

class RestoreButtonListener
    implements View.OnClickListener
{

    final RestoreBackupFragment fragment;

    @Override
    public void onClick(View view){
        fragment.restoreBtn();
    }

    RestoreButtonListener(RestoreBackupFragment fragment){
        this.fragment = fragment;
    }
}
