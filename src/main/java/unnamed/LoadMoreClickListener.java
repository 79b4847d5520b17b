/*
 * On any click, calls refreshTransactions on the adapter's fragment, reading adapter.fragment at
 * click time.
 */
package unnamed;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final TransactionsExpandableAdapter adapter;

    LoadMoreClickListener(TransactionsExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.refreshTransactions();
    }
}
