/*
 * Captures an activity and one string, and on run() passes it to
 * EditAccountActivity_.callSuperShowTransferError. A RuntimeException from that call is logged
 * under the activity's tag and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountCurrencyTask implements Runnable {
    final EditAccountActivity_ activity;
    final String currency;

    public EditAccountCurrencyTask(EditAccountActivity_ activity, String currency) {
        this.activity = activity;
        this.currency = currency;
    }

    @Override
    public void run() {
        try {
            EditAccountActivity_.callSuperShowTransferError(this.activity, this.currency);
        } catch (RuntimeException e) {
            Log.e("EditAccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
