/*
 * Each click calls openAddTransaction on the stored TransactionsActivity_; the clicked view is
 * ignored, so one instance can serve several buttons.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.TransactionsActivity_;

/**
 * Click listener for the add method of the activity.
 */
public class TransactionsAddClickListener implements View.OnClickListener {
    final TransactionsActivity_ activity;

    public TransactionsAddClickListener(TransactionsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openAddTransaction();
    }
}
