/*
 * Carries a list of accounts to AccountActivity_'s static callSuperShowAccounts bridge when run. A
 * RuntimeException is logged under "AccountActivity_" and swallowed.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.AccountActivity_;

import java.util.List;

public class ShowAccountsRunnable implements Runnable {
    private final AccountActivity_ activity;
    /**
     * Raw List stored by reference without a copy; its element type is whatever
     * callSuperShowAccounts expects.
     */
    private final List accounts;

    public ShowAccountsRunnable(AccountActivity_ activity, List accounts) {
        this.activity = activity;
        this.accounts = accounts;
    }

    @Override
    public void run() {
        try {
            AccountActivity_.callSuperShowAccounts(activity, accounts);
        } catch (RuntimeException e) {
            Log.e("AccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
