/*
 * Captures a name, an account id, a currency string and a boolean. On run() it passes them in that
 * order to EditAccountActivity_.callSuperUpdateAccount for the stored activity, catching and
 * logging any RuntimeException.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountIdTask implements Runnable {
    final EditAccountActivity_ activity;
    final String name;
    /**
     * A primitive long copied at construction; this task performs no check that it refers to an
     * existing account.
     */
    final long accountId;
    final String currency;
    final boolean flag;

    public EditAccountIdTask(EditAccountActivity_ activity, String name, long accountId, String currency, boolean flag) {
        this.activity = activity;
        this.name = name;
        this.accountId = accountId;
        this.currency = currency;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            EditAccountActivity_.callSuperUpdateAccount(this.activity, this.name, this.accountId, this.currency, this.flag);
        } catch (RuntimeException e) {
            Log.e("EditAccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
