/*
 * Forwards clicks on the restore screen's path row to chooseFolder, which does nothing while a
 * restore is running.
 */
package unnamed;

import android.view.View;

class PathButtonListener
    implements View.OnClickListener
{

    final RestoreBackupFragment fragment;

    @Override
    public void onClick(View view){
        fragment.chooseFolder();
    }

    PathButtonListener(RestoreBackupFragment fragment){
        this.fragment = fragment;
    }
}
