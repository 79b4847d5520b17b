package unnamed;

import android.view.View;

final class AddTransactionClickListener3 implements View.OnClickListener {
    final CategoryFragment fragment;

    AddTransactionClickListener3(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAddTransaction();
    }
}
