/*
 * Delivers an error message and a second string to NewBudgetItemActivity_.callShowError when run,
 * logging any RuntimeException rather than rethrowing it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity_;

public class NewBudgetItemStringRunnable implements Runnable {
    final String errorMessage;
    final String intentFlagCurrency;
    final NewBudgetItemActivity_ activity;

    public NewBudgetItemStringRunnable(NewBudgetItemActivity_ activity, String errorMessage, String intentFlagCurrency) {
        this.activity = activity;
        this.errorMessage = errorMessage;
        this.intentFlagCurrency = intentFlagCurrency;
    }

    @Override
    public void run() {
        try {
            // Arguments go in constructor order, errorMessage first and then intentFlagCurrency;
            // null values are passed through unchanged.
            NewBudgetItemActivity_.callShowError(activity, errorMessage, intentFlagCurrency);
        } catch (RuntimeException e) {
            Log.e("NewBudgetItemActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
