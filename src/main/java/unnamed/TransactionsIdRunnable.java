/*
 * Defers TransactionsActivity_.callSuperLoadTransactions with the stored id until run; a
 * RuntimeException there is logged under the TransactionsActivity_ tag and not thrown.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.TransactionsActivity_;

public class TransactionsIdRunnable implements Runnable {
    final TransactionsActivity_ activity;
    /**
     * Fixed at construction, so the load always uses the id given then.
     */
    final long id;

    public TransactionsIdRunnable(TransactionsActivity_ activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        try {
            TransactionsActivity_.callSuperLoadTransactions(activity, id);
        } catch (RuntimeException e) {
            Log.e("TransactionsActivity_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
