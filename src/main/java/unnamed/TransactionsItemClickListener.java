/*
 * Opens the tapped row's transaction: the item at the clicked position is fetched from the list's
 * adapter and passed to openTransaction.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.activity.TransactionsActivity_;

public class TransactionsItemClickListener implements AdapterView.OnItemClickListener {
    final TransactionsActivity_ activity;

    public TransactionsItemClickListener(TransactionsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast assumes the adapter holds OperationItem entries.
        activity.openTransaction((OperationItem) parent.getAdapter().getItem(position));
    }
}
