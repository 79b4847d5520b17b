/*
 * Captures a name, an amount, a currency string and a boolean. On run() it passes all four
 * unchanged, in that order, to EditAccountActivity_.callSuperCreateAccount for the stored
 * activity, and logs any RuntimeException instead of rethrowing it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountAmountTask implements Runnable {
    final EditAccountActivity_ activity;
    final String name;
    /**
     * A primitive double copied at construction; this task applies no rounding or range check.
     */
    final double amount;
    final String currency;
    final boolean flag;

    public EditAccountAmountTask(EditAccountActivity_ activity, String name, double amount, String currency, boolean flag) {
        this.activity = activity;
        this.name = name;
        this.amount = amount;
        this.currency = currency;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            EditAccountActivity_.callSuperCreateAccount(this.activity, this.name, this.amount, this.currency, this.flag);
        } catch (RuntimeException e) {
            Log.e("EditAccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
