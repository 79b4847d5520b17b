/*
 * Forwards clicks on the save screen's path row to chooseFolder to pick a new target file.
 */
package unnamed;

import android.view.View;

class SavePathButtonListener
    implements View.OnClickListener
{

    final SaveBackupFragment fragment;

    @Override
    public void onClick(View view){
        fragment.chooseFolder();
    }

    SavePathButtonListener(SaveBackupFragment fragment){
    	this.fragment = fragment;
    }
}
