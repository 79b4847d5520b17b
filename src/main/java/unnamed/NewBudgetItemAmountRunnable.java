/*
 * Carries an amount to NewBudgetItemActivity_.callSaveAmount when run, logging any
 * RuntimeException it throws instead of propagating it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity_;

public class NewBudgetItemAmountRunnable implements Runnable {
    final NewBudgetItemActivity_ activity;
    /**
     * Captured at construction, so a later run uses the value as it was when this object was made.
     */
    final double result;

    public NewBudgetItemAmountRunnable(NewBudgetItemActivity_ activity, double result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            NewBudgetItemActivity_.callSaveAmount(activity, result);
        } catch (RuntimeException e) {
            Log.e("NewBudgetItemActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
