/*
 * Drives the accounts screen. loadAccounts pulls accounts, their balances and the period income
 * and expense through loaders filled by BudgetRepository.injectInto, then hands the results to
 * showAccounts and showBalances, which rebuild the two LinearLayout containers. The view and error
 * dialog methods skip their work while stopped is set. Row clicks open an account and long clicks
 * offer edit or delete. Delete results, activity results and repository task callbacks all end in
 * refreshAll, which reloads everything. The fragment is a repository listener between
 * onViewCreated and onDestroyView.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.ui.activity.AccountActivity;
import com.ralmetix.budget.base.ui.activity.AddTransactionActivity;
import com.ralmetix.budget.base.ui.activity.EditAccountActivity;
import com.ralmetix.budget.base.ui.widget.pie.OneColumnChartView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountsFragmentBase extends DialogBaseFragment implements TaskListener, TitleProvider {
    /**
     * Builds through the factory, so the instance is the AccountsFragment subclass, which adds the
     * threading.
     */
    public static AccountsFragmentBase newInstance() {
        return AccountsFragment.newFactory()
                .buildFragment();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.accounts_title);
    }

    /**
     * Bound by AccountsFragment.bindViews; holds either the income/expense chart row or the
     * no-data view.
     */
    LinearLayout balancesContainer;

    /**
     * Bound by AccountsFragment.bindViews; holds one row per account followed by the total row.
     */
    LinearLayout accountsContainer;

    protected void openAddTransaction() {
        AddTransactionActivity.startTransactionFromFragment(this, 1008);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once the view exists, so reloads from onFinished and onCancelled have
        // containers to fill.
        BudgetRepository.getInstance().addListener(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so repository callbacks cannot reload into a
        // destroyed view.
        BudgetRepository.getInstance().removeListener(this);
        super.onDestroyView();
    }

    protected void reload() {
        loadAccounts();
    }

    protected void openNewAccount() {
        EditAccountActivity.startForResult(this, getString(R.string.new_account_title), 1012);
    }

    protected void loadAccounts() {
        // Each loader is filled by injectInto and then checked with isValid. The first failure
        // shows its error and returns, so nothing is redrawn.
        AccountsLoader accountsLoader = new AccountsLoader(true, false, false);
        BudgetRepository.injectInto(accountsLoader);
        if (!accountsLoader.isValid()) {
            showError(accountsLoader.getSubtitle(), accountsLoader.getTitle());
            return;
        }
        List<DbAccount> accounts = accountsLoader.getResult();

        // ids keeps the order of accounts. An empty account list gives an empty array, and the
        // total stays 0.0.
        Long[] ids = new Long[accounts.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = accounts.get(i).getId();
        }

        AccountBalancesLoader balancesLoader = new AccountBalancesLoader(ids);
        BudgetRepository.injectInto(balancesLoader);
        if (!balancesLoader.isValid()) {
            showError(balancesLoader.getSubtitle(), balancesLoader.getTitle());
            return;
        }

        Map<Long, Double> balances = new HashMap<>();
        // Example: the main currency is USD, with a visible USD account at 100, a visible EUR
        // account at 50 and a hidden USD account at 30. The total is 100 plus the converted 50,
        // and the hidden 30 still gets its own balances entry.
        double total = 0.0;
        String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
        for (DbAccount account : accounts) {
            final double balance = balancesLoader.getBalance(account.getId());
            balances.put(account.getId(), balance);
            // Hidden accounts are left out of the total, which is shown in the main currency
            if (!account.getHidden()) {
                if (TextUtils.equals(account.getCurrencyCode(), mainCurrencyCode)) {
                    total += balance;
                } else {
                    total += CurrencyConverter.convertByCodes(balance, account.getCurrencyCode(), mainCurrencyCode);
                }
            }
        }

        // Accounts are drawn before the period totals load, so a failed PeriodTotals leaves the
        // account list on screen and only adds an error dialog.
        showAccounts(accounts, balances, total);

        PeriodTotals periodTotals = new PeriodTotals();
        BudgetRepository.injectInto(periodTotals);
        if (periodTotals.isValid()) {
            AmountPair amounts = new AmountPair();
            amounts.incoming = periodTotals.getIncomes();
            amounts.outgoing = periodTotals.getExpenses();
            showBalances(amounts);
        } else {
            showError(periodTotals.getSubtitle(), periodTotals.getTitle());
        }
    }

    protected void showError(String errorSubtitle, String errorTitle) {
        if (!stopped) {
            showErrorDialog(errorSubtitle, errorTitle);
        }
    }

    protected void showBalances(AmountPair balances) {
        if (!stopped) {
            balancesContainer.removeAllViews();
            // When hasAnyAmount is false, a placeholder replaces the chart row.
            if (!balances.hasAnyAmount()) {
                balancesContainer.addView(View.inflate(getActivity(), R.layout.view_no_data, null));
            } else {
                // Period amounts are shown in the main currency.
                final String currencyCode = getCurrencyCode();
                addBalanceRow(currencyCode, balances);
            }

        }
    }

    /**
     * Builds a two-slice chart, with income first in green and expense second in red.
     * computePercentages runs after both slices are committed. The same amounts are printed beside
     * the chart in currencyCode.
     */
    private void addBalanceRow(String currencyCode, AmountPair balances) {
        PieChartData data = new PieChartData();
        data.beginSlice().setValue(balances.incoming).setColor(getResources().getColor(R.color.green)).setLabel(getString(R.string.income_label)).commit();
        data.beginSlice().setValue(balances.outgoing).setColor(getResources().getColor(R.color.red)).setLabel(getString(R.string.expense_label)).commit();
        data.computePercentages();

        View view = View.inflate(getActivity(), R.layout.fragment_accounts_balance_row, null);
        ((OneColumnChartView) view.findViewById(R.id.one_column_chart)).setPieInfo(data);
        MoneyFormatter.format(((TextView) view.findViewById(R.id.income)), balances.incoming, currencyCode);
        MoneyFormatter.format(((TextView) view.findViewById(R.id.expense)), balances.outgoing, currencyCode);

        balancesContainer.addView(view);
    }

    protected void showAccounts(final List<DbAccount> accounts, Map<Long, Double> balances, double total) {
        if (!stopped) {
            // Rebuilt from scratch on every call, so repeated loads never duplicate rows.
            accountsContainer.removeAllViews();

            for (final DbAccount account : accounts) {
                // Hidden accounts stay in the list with their own row layout; only the total
                // leaves them out.
                View row = View.inflate(getActivity(), account.getHidden() ? R.layout.fragment_accounts_account_hidden_row : R.layout.fragment_accounts_account_row, null);
                ((TextView) row.findViewById(R.id.account_name)).setText(account.getName());
                // Each balance is formatted in its account's own currency, while the total row
                // below uses the main currency.
                MoneyFormatter.format(
                        ((TextView) row.findViewById(R.id.account_total)),
                        balances.get(account.getId()),
                        account.getCurrencyCode());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAccount(account.getId());
                    }
                });
                row.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showAccountActions(account);
                        // Returning true consumes the long press, so the row's click listener does
                        // not also fire.
                        return true;
                    }
                });
                accountsContainer.addView(row);
            }

            // The total row is always appended last, after every account row.
            View row = View.inflate(getActivity(), R.layout.fragment_accounts_account_total_row, null);
            MoneyFormatter.format(((TextView) row.findViewById(R.id.total)), total, getCurrencyCode());
            accountsContainer.addView(row);
        }
    }

    private String getCurrencyCode() {
        return CurrencyRepository.getInstance().getMainCurrencyCode();
    }

    private void showAccountActions(final DbAccount account) {
        new AlertDialog.Builder(getActivity())
                .setTitle(account.getName())
                .setItems(R.array.account_actions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positions follow R.array.account_actions: 0 edits and 1 deletes; any
                        // other index does nothing.
                        switch (which) {
                            case 0:
                                editAccount(account);
                                break;
                            case 1:
                                deleteAccount(account);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    private void editAccount(DbAccount account) {
        // Uses request code 1012, the same as a new account, so an edit result refreshes only on
        // RESULT_OK.
        EditAccountActivity.startForResultWithId(this, account.getId(), account.getName(), 1012);
    }

    protected void deleteAccount(final DbAccount account) {
        AccountDeleteTask task = new AccountDeleteTask(account.getId());
        BudgetRepository.injectInto(task);
        // The checks run in order: a failed task, then a non-zero balance (move money out first),
        // then the last-account flag, which is reported as the last-account message. Only a
        // clean delete reloads.
        if (!task.isValid()) {
            showError(task.getSubtitle(), task.getTitle());
        } else if (task.isNonZeroBalance()) {
            showTransferError(account.getName());
        } else if (task.isLastAccount()) {
            showLastAccountError(account.getName());
        } else {
            reloadAfterChange();
        }
    }

    protected void showLastAccountError(String accountName) {
        if (!stopped) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(accountName)
                    .setMessage(R.string.last_account_cannot_be_deleted)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    protected void showTransferError(final String accountName) {
        if (!stopped) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(accountName)
                    .setMessage(R.string.transfer_money_before_deleting)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    private void openAccount(long accountId) {
        // Request code 1004; its result refreshes the screen whatever the result code is.
        AccountActivity.startAccountForResult(this, accountId, 1004);
    }

    protected void onAddTransactionResult(int resultCode) {
        // Only RESULT_OK triggers a reload; a cancelled add leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            refreshAll();
        }
    }

    protected void onTransactionSaved() {
        refreshAll();
    }

    protected void onTransactionDeleted() {
        refreshAll();
    }

    protected void onNewAccountResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            refreshAll();
        }
    }

    /**
     * Every refresh path ends here and runs loadAccounts again.
     */
    public void refreshAll() {
        reload();
    }

    @Override
    public void onFinished() {
        // Repository task callback; finished and cancelled tasks both reload, through the posted
        // reloadAfterChange in AccountsFragment.
        reloadAfterChange();
    }

    @Override
    public void onCancelled() {
        reloadAfterChange();
    }

    /**
     * Overridden in AccountsFragment to post this call to the handler.
     */
    protected void reloadAfterChange() {
        refreshAll();
    }
}
