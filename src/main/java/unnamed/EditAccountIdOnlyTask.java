/*
 * Captures one account id and, on run(), passes it to
 * EditAccountActivity_.callSuperFinishWithAccountId. Any RuntimeException from that call is logged
 * under the activity's tag and not propagated.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountIdOnlyTask implements Runnable {
    final EditAccountActivity_ activity;
    final long accountId;

    public EditAccountIdOnlyTask(EditAccountActivity_ activity, long accountId) {
        this.activity = activity;
        this.accountId = accountId;
    }

    @Override
    public void run() {
        try {
            EditAccountActivity_.callSuperFinishWithAccountId(this.activity, this.accountId);
        } catch (RuntimeException e) {
            Log.e("EditAccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
