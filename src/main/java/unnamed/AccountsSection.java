/*
 * Home-screen card listing accounts with their balances and a grand total in the main currency.
 * load() fetches the account list, then the balances for those account ids, and only when both
 * responses are valid replaces the cached list, the balance map and the total. On either failure
 * it passes that response's title and subtitle to the fragment and keeps the earlier data.
 * render() builds views from the cached state, so before any successful load it shows only a total
 * row of zero.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DbAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountsSection implements HomeCard {

    private volatile double totalBalance;
    /**
     * The account list and balancesById are refilled together in load(), so every listed account
     * has a balance entry; render() unboxes that entry without a null check.
     */
    private final List accounts = new ArrayList();

    private final Map balancesById = new HashMap();
    private LinearLayout container;

    public AccountsSection() {
    }

    @Override
    public boolean load(HomeFragment fragment) {
        boolean loaded = false;
        AccountsLoader accountsResponse = new AccountsLoader();
        BudgetRepository.injectInto(accountsResponse);
        if (accountsResponse.isValid()) {
            List accountList = accountsResponse.getResult();

            // The ids are copied in list order so the balances request covers exactly the accounts
            // just returned.
            Long[] accountIds = new Long[accountList.size()];

            for (int i = 0; i < accountIds.length; ++i) {
                accountIds[i] = ((DbAccount)accountList.get(i)).getId();
            }

            AccountBalancesLoader balancesResponse = new AccountBalancesLoader(accountIds);

            BudgetRepository.injectInto(balancesResponse);

            if (balancesResponse.isValid()) {

                accounts.clear();
                accounts.addAll(accountList);

                balancesById.clear();
                totalBalance = 0d;
                String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();

                // sum all balances in the main currency
                for (DbAccount account : (List<DbAccount>) accounts) {
                    double balance = balancesResponse.getBalance(account.getId());
                    balancesById.put(account.getId(), balance);
                    if (TextUtils.equals(account.getCurrencyCode(), mainCurrencyCode)) {
                        totalBalance += balance;
                    } else {
                        // Foreign-currency balances are converted before summing; for example 100
                        // in the main currency plus an account whose balance converts to 50 gives
                        // a total of 150.
                        totalBalance += CurrencyConverter.convertByCodes(balance, account.getCurrencyCode(), mainCurrencyCode);
                    }
                }

                loaded = true;

            } else {
                fragment.showError(balancesResponse.getSubtitle(), balancesResponse.getTitle());
            }
        } else {
            fragment.showError(accountsResponse.getSubtitle(), accountsResponse.getTitle());
        }
        return loaded;
    }

    @Override
    public void render(HomeFragment fragment) {
        ensureContainer(fragment);
        // Rows are rebuilt from scratch on every render, so repeated renders never duplicate them.
        container.removeAllViews();
        for (DbAccount account : (List<DbAccount>) accounts) {
            View rowView = View.inflate(fragment.getContext(), LayoutIds.fragment_accounts_account_row, null);

            TextView nameView = (TextView) rowView.findViewById(ViewIds.account_name);
            nameView.setText(account.getName());

            TextView sumTotalView = (TextView) rowView.findViewById(ViewIds.account_total);

            double balance = ((Double) balancesById.get(account.getId())).doubleValue();

            MoneyFormatter.format(sumTotalView, balance, account.getCurrencyCode());

            rowView.setOnClickListener(new AccountClickListener(this, fragment, account));
            container.addView(rowView);
        }
        View totalRowView = View.inflate(fragment.getContext(), LayoutIds.fragment_accounts_account_total_row, null);
        MoneyFormatter.format(
            (TextView) totalRowView.findViewById(ViewIds.total),
            totalBalance,
            CurrencyRepository.getInstance().getMainCurrencyCode());
        container.addView(totalRowView);
    }

    /**
     * The card's outer layout is inflated and appended to the fragment's container only on the
     * first call, which fixes the card's place on screen at its first render; later calls reuse
     * the inner LinearLayout.
     */
    private void ensureContainer(HomeFragment fragment) {
        if (container == null) {
            View view = View.inflate(fragment.getContext(), LayoutIds.view_accounts_container, null);
            fragment.container.addView(view);
            container = (LinearLayout) view.findViewById(ViewIds.accounts_container);
        }
    }
}
