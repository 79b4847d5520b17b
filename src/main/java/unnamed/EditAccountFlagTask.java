/*
 * Defers EditAccountActivity_.callSuperShowAccount with a name, a currency string and a boolean
 * captured at construction. They are passed in that order, and a RuntimeException is logged rather
 * than rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountFlagTask implements Runnable {
    final EditAccountActivity_ activity;
    final String name;
    final String currency;
    /**
     * Fixed at construction, so every run() reuses the same value.
     */
    final boolean flag;

    public EditAccountFlagTask(EditAccountActivity_ activity, String name, String currency, boolean flag) {
        this.activity = activity;
        this.name = name;
        this.currency = currency;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            EditAccountActivity_.callSuperShowAccount(this.activity, this.name, this.currency, this.flag);
        } catch (RuntimeException e) {
            Log.e("EditAccountActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
