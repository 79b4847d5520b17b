/*
 * Defers loading an AccountActivity_'s accounts into a Runnable that calls the static
 * callSuperLoadAccounts bridge. A RuntimeException is logged under "AccountActivity_" rather than
 * propagated to the executing thread.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AccountActivity_;

public class LoadAccountsRunnable implements Runnable {
    private final AccountActivity_ activity;

    public LoadAccountsRunnable(AccountActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AccountActivity_.callSuperLoadAccounts(activity);
        } catch (RuntimeException e) {
            Log.e("AccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
