/*
 * Click handler for the add-transaction button, created once in AddTransactionSection.render; on a
 * tap it calls the fragment's openAddTransaction.
 */
package unnamed;

import android.view.View;

class AddTransactionClickListener implements android.view.View.OnClickListener {

    final AddTransactionSection section;
    final HomeFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.openAddTransaction();
    }

    AddTransactionClickListener(AddTransactionSection addtransactionsection, HomeFragment homefragment) {
        super();
        section = addtransactionsection;
        fragment = homefragment;
    }
}
