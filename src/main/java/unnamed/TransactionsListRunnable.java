/*
 * Delivers a list of operations, a total and a currency string to
 * TransactionsActivity_.callSuperShowTransactions when run; any RuntimeException is logged and not
 * rethrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.TransactionsActivity_;

import java.util.List;

public class TransactionsListRunnable implements Runnable {
    final double total;
    /**
     * Stored as a reference, so any changes the caller makes to this list before run executes will
     * be shown.
     */
    final List operations;
    final String currency;
    final TransactionsActivity_ activity;

    public TransactionsListRunnable(TransactionsActivity_ activity, List operations, double total, String currency) {
        this.activity = activity;
        this.operations = operations;
        this.total = total;
        this.currency = currency;
    }

    @Override
    public void run() {
        try {
            TransactionsActivity_.callSuperShowTransactions(activity, operations, total, currency);
        } catch (RuntimeException e) {
            Log.e("TransactionsActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
