/*
 * Forwards clicks on the send button to sendBtn, which writes a temporary backup and opens the
 * share chooser.
 */
package unnamed;

import android.view.View;

class SendButtonListener
    implements View.OnClickListener
{

    final SaveBackupFragment fragment;

    @Override
    public void onClick(View view){
    	fragment.sendBtn();
    }

    SendButtonListener(SaveBackupFragment fragment){
    	this.fragment = fragment;
    }
}
