/*
 * Click handler for one account row: it keeps the row's account and, when the row is tapped, hands
 * that account to the fragment's openAccount.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.data.model.DbAccount;

class AccountClickListener implements android.view.View.OnClickListener {

    final AccountsSection section;
    final HomeFragment fragment;
    final DbAccount account;

    @Override
    public void onClick(View v) {
        fragment.openAccount(account);
    }

    AccountClickListener(AccountsSection accountssection, HomeFragment homefragment, DbAccount dbaccount) {
        super();
        section = accountssection;
        fragment = homefragment;
        account = dbaccount;
    }
}
