/*
 * Whichever dialog button is pressed leads to the activity's deleteAccount, because neither the
 * dialog nor which is checked.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity;

public class EditAccountCancelListener implements DialogInterface.OnClickListener {
    final EditAccountActivity activity;

    public EditAccountCancelListener(EditAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.deleteAccount();
    }
}
