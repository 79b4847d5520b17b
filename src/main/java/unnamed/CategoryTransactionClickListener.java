/*
 * Opens the editor for the transaction bound to the tapped row of the recent transactions list.
 */
package unnamed;

import android.view.View;

final class CategoryTransactionClickListener implements View.OnClickListener {
    final CategoryFragmentBase fragment;
    final OperationItem transaction;

    CategoryTransactionClickListener(CategoryFragmentBase fragment, OperationItem transaction) {
        this.fragment = fragment;
        this.transaction = transaction;
    }

    @Override
    public void onClick(View v) {
        fragment.openTransactionEditor(transaction);
    }
}
