/*
 * Opens one OperationItem through the adapter's fragment on click. getChildView creates a new
 * instance each time it binds an item row.
 */
package unnamed;

import android.view.View;

class TransactionItemClickListener implements View.OnClickListener {
    final TransactionsExpandableAdapter adapter;
    final OperationItem item;

    TransactionItemClickListener(TransactionsExpandableAdapter adapter, OperationItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.openTransaction(item);
    }
}
