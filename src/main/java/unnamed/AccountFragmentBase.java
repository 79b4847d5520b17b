/*
 * Shows one account's summary, per-category income and expense totals and recent operations, and
 * lets the user add a transaction, open an operation for editing or enter a new balance.
 * loadAccount runs four loaders in turn (balances, income categories, expense categories, recent
 * operations) and stops at the first invalid one with showError; only when all pass does it call
 * showData. The fragment is a BudgetRepository listener from onViewCreated until onDestroyView.
 * showData and showError do nothing once the inherited stopped flag is set.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.activity.AddExpenseActivity;
import com.ralmetix.budget.base.ui.activity.AddIncomeActivity;
import com.ralmetix.budget.base.ui.activity.AddTransactionActivity;
import com.ralmetix.budget.base.ui.activity.AddTransferActivity;
import com.ralmetix.budget.base.ui.widget.TransactionsItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AccountFragmentBase extends DialogBaseFragment implements TaskListener, ValueCallback {

  TextView initialValueView;
  LinearLayout incomesContainer;
  TextView incomeValueView;
  LinearLayout expensesContainer;
  TextView expenseValueView;
  TextView totalValueView;
  LinearLayout lastTransactionsContainer;
  /**
   * Set in newInstance and read again from the arguments in onViewCreated; every load, add and
   * balance change uses it.
   */
  private long accountId;
  /**
   * Total from the last summary shown, or 0 when that summary was null; passed to the balance
   * dialog as its starting amount.
   */
  private double balance;
  TextView transfersValueView;

  public static AccountFragmentBase newInstance(long accountId) {
    // Built through AccountFragment so its threading overrides apply. accountId is kept in a
    // field and also in the arguments bundle, so it survives recreation.
    AccountFragmentBase fragment = AccountFragment.builder().build();
    fragment.accountId = accountId;
    // getArguments() is the Bundle that AccountFragmentBuilder.build attached, so it is not null
    // here.
    fragment.getArguments().putLong("account_id", accountId);
    return fragment;
  }

  protected void startAddTransaction() {
    // Request code 1008 is shared with every editor launch in openTransactionEditor.
    AddTransactionActivity.startExpenseForResult(getActivity(), accountId, 1008);
  }
  
  protected void showChangeBalanceDialog() {
    // Passes this fragment to the dialog together with the current balance.
    AmountInputDialog.createDialog(this, balance).show(getFragmentManager(), "dialog");
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Bundle.getLong returns 0 when the key is missing, so a fragment not made through newInstance
    // would load account 0.
    accountId = getArguments().getLong("account_id");
    // Paired with removeListener in onDestroyView, so the repository holds this fragment only
    // while its view exists.
    BudgetRepository.getInstance().addListener(this);
  }
  
  @Override
  public void onDestroyView() {
    BudgetRepository.getInstance().removeListener(this);
    super.onDestroyView();
  }
  
  
  protected void reload() {
    loadAccount(accountId);
  }

  /**
   * Example: if the expense categories are invalid, the user sees that loader's error, and neither
   * recent operations nor the summary is read.
   */
  protected void loadAccount(final long accountId) {
    AccountBalancesLoader loader = new AccountBalancesLoader(accountId);
    BudgetRepository.injectInto(loader);
    if (!loader.isValid()) {
      showError(loader.getSubtitle(), loader.getTitle());
      return;
    }

    // false gives the income amounts and true, below, the expense amounts, going by the maps each
    // result is stored in.
    CategoryAmounts category = new CategoryAmounts(accountId, false);
    BudgetRepository.injectInto(category);
    if (!category.isValid()) {
      showError(category.getSubtitle(), category.getTitle());
      return;
    }
    Map<String, Double> incomes = category.getAmountsByName();
    
    final List<Pair<String, Double>> incomesPairs = toSortedPairs(incomes);
    
    category = new CategoryAmounts(accountId, true);
    BudgetRepository.injectInto(category);
    if (!category.isValid()) {
      showError(category.getSubtitle(), category.getTitle());
      return;
    }
    Map<String, Double> expenses = category.getAmountsByName();
    final List<Pair<String, Double>> expensesPairs = toSortedPairs(expenses);
    
    RecentOperationsLoader recentOperations = new RecentOperationsLoader(accountId);
    BudgetRepository.injectInto(recentOperations);
    
    if(!recentOperations.isValid()) {
      showError(recentOperations.getSubtitle(), recentOperations.getTitle());
      return;
    }
    
    // The summary is read only after all four checks pass, so showData always gets a full set.
    final AccountSummary summary = loader.getResult(accountId);
    List<OperationItem> operations = recentOperations.getOperations();
    showData(expensesPairs, incomesPairs, summary, operations);
  }

  protected void showData(final List<Pair<String, Double>> expensesPairs, final List<Pair<String, Double>> incomesPairs,
      final AccountSummary summary, List<OperationItem> operations) {
    // Skips the update after the fragment has stopped, when a load finishing late would otherwise
    // touch views.
    if (stopped) {
      return;
    }
    showSummary(summary);
    showCategories(expensesPairs, incomesPairs, summary);
    showLastTransactions(operations);
  }

  private void showLastTransactions(List<OperationItem> operations) {
    lastTransactionsContainer.removeAllViews();
    // An empty list gets the no-data layout, attached straight to the container by inflate.
    if(operations.isEmpty()) {
      View.inflate(getActivity(), LayoutIds.view_no_data, lastTransactionsContainer);  
      return;
    } else {
      for (final OperationItem operation : operations) {
        TransactionsItemView item = TransactionsItemView.create(getActivity());
        item.bind(operation);
        // Each row's listener captures its own operation, so a tap opens the editor for that
        // operation only.
        item.findViewById(ViewIds.item).setOnClickListener(new View.OnClickListener(){
          @Override
          public void onClick(View v) {
            openTransactionEditor(operation);
          }
        });
        lastTransactionsContainer.addView(item);
      }
    }
  }

  private void openTransactionEditor(OperationItem operation) {
    // Each editor receives the operation as JSON; a type other than 0, 1 or 2 serializes it and
    // starts nothing.
    String serialized = EntityRegistry.serializer.toJson(operation);
    switch(operation.type){
      case 0: // expense
        AddExpenseActivity.startAddExpenseForResult(getActivity(), serialized, 1008);
        break;
      case 1: // income
        AddIncomeActivity.startAddIncomeForResult(getActivity(), serialized, 1008);
        break;
      case 2: // transfer
        AddTransferActivity.startFromActivity(getActivity(), serialized, 1008);
        break;
    }
  }
  
  /**
   * Both sections are cleared first, so each call fully replaces the rows, with a no-data view for
   * an empty list.
   */
  private void showCategories(final List<Pair<String, Double>> expensesPairs,
      final List<Pair<String, Double>> incomesPairs, final AccountSummary summary) {
    // Expenses
    expensesContainer.removeAllViews();
    if(expensesPairs.isEmpty()) {
      View noData = View.inflate(getActivity(), LayoutIds.view_no_data,null);
      expensesContainer.addView(noData);
    } else {
      for (Pair<String, Double> pair : expensesPairs) {
        View categoryRow = View.inflate(getActivity(), LayoutIds.fragment_account_category_row, null);
        TextView categoryName = (TextView) categoryRow.findViewById(ViewIds.name);
        categoryName.setText(pair.first);
        double sum = pair.second;
        TextView expenseSum = (TextView) categoryRow.findViewById(ViewIds.expense_sum);
        // Each amount is formatted with the summary's title as its currency.
        MoneyFormatter.format(expenseSum, sum, summary.title);
        expensesContainer.addView(categoryRow);
      }
    }

    // Incomes
    incomesContainer.removeAllViews();
    if (incomesPairs.isEmpty()) {
      View noData = View.inflate(getActivity(), LayoutIds.view_no_data,null);
      incomesContainer.addView(noData);
    } else {

      for (Pair<String, Double> pair : incomesPairs) {
        View categoryRow = View.inflate(getActivity(), LayoutIds.fragment_account_category_row, null);
        TextView categoryName = (TextView) categoryRow.findViewById(ViewIds.name);
        categoryName.setText(pair.first);
        double sum = pair.second;
        TextView expenseSum = (TextView) categoryRow.findViewById(ViewIds.expense_sum);
        MoneyFormatter.format(expenseSum, sum, summary.title);
        incomesContainer.addView(categoryRow);
      }
    }
  }

  /**
   * Orders categories by amount, largest first. Example: Food 30.0, Rent 500.0, Fun 5.0 gives
   * Rent, Food, Fun. Collections.sort is stable, so equal amounts keep the map's iteration order.
   */
  private List<Pair<String, Double>> toSortedPairs(Map<String, Double> categoryMap) {
    List<Pair<String, Double>> pairs = new ArrayList<Pair<String,Double>>();
    for (String key : categoryMap.keySet()) {
      pairs.add(new Pair<String, Double>(key, categoryMap.get(key)));
    }
    Collections.sort(pairs, new Comparator<Object>(){

      public int compare(Object object1, Object object2) {
        //reverse the values
        Pair<String, Double> one = (Pair<String, Double>)object2;
        Pair<String, Double> two = (Pair<String, Double>)object1;
        // The swapped arguments make Double.compareTo sort in descending order.
        return one.second.compareTo(two.second);
      }
    });
    return pairs;
  }

  private void showSummary(AccountSummary summary) {
    // A null summary shows zero in all five fields, formatted with a null currency, and resets
    // balance to 0.
    String currency = summary == null ? null : summary.title;
    if (summary == null) {
      balance = 0;
      MoneyFormatter.format(initialValueView, 0d, currency);
      MoneyFormatter.format(incomeValueView, 0d, currency);
      MoneyFormatter.format(expenseValueView, 0d, currency);
      MoneyFormatter.format(transfersValueView, 0d, currency);
      MoneyFormatter.format(totalValueView, 0d, currency);
    } else {
      // balance is kept so the change-balance dialog opens with the total now on screen.
      balance = summary.getTotal();
      MoneyFormatter.format(initialValueView, summary.openingBalance, currency);
      MoneyFormatter.format(incomeValueView, summary.incomes, currency);
      MoneyFormatter.format(expenseValueView, summary.expenses, currency);
      MoneyFormatter.format(transfersValueView, summary.transfers, currency);
      MoneyFormatter.format(totalValueView, summary.getTotal(), currency);
    }
  }

  public void refresh() {
    loadAccount(accountId);
  }

  protected void showError(String subtitle, String title) {
    if (stopped)
      return;
    showErrorDialog(subtitle, title);
  }

  @Override
  public void onFinished() {
  }
  

  @Override
  public void onValue(double amount) {
    updateBalance(amount, accountId);
  }
  
  /**
   * The balance parameter shadows the field; the field changes only when a reload reaches
   * showSummary. A valid task with no change does nothing; an invalid one shows its error.
   */
  protected void updateBalance(double balance, long accountId) {
    CategoryAdjustTask task = new CategoryAdjustTask(accountId, balance);
    BudgetRepository.injectInto(task);
    if (task.isValid()) {
      if(task.isChanged()) refreshIfNeeded();
    }
    else showError(task.getSubtitle(), task.getTitle());
  }
  
  protected void refreshIfNeeded() {
    if(stopped) return;
    refresh();
  }

  @Override
  public void onCancelled() {
    // A cancelled callback still reloads the account.
    loadAccount(accountId);
  }
}
