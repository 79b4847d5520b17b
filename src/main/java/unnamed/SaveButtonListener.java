/*
 * Forwards clicks on the save button to saveBtn, which asks before overwriting an existing file.
 */
package unnamed;

import android.view.View;

class SaveButtonListener
    implements View.OnClickListener
{

    final SaveBackupFragment fragment;

    @Override
    public void onClick(View view){
    	fragment.saveBtn();
    }

    SaveButtonListener(SaveBackupFragment fragment){
    	this.fragment = fragment;
    }
}
