/*
 * Click listener that forwards every click, whatever view it came from, to the held fragment's
 * openAddTransaction.
 */
package unnamed;

import android.view.View;

final class CategoryAddTransactionClickListener implements View.OnClickListener {
    final CategoryFragment fragment;

    CategoryAddTransactionClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAddTransaction();
    }
}
