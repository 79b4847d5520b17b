/*
 * Builds the category report screen. loadData fetches one report for categoryId and either hands
 * it to showContent or reports failure through showError. showContent fills four areas: the
 * subcategory list with its pie chart, the current and previous totals, the budget card and the
 * recent transactions. Each area is cleared first, so a reload replaces rather than appends.
 * Subcategory dialogs and the add and edit transaction screens end in an add, rename, delete or
 * activity result, and each of these reloads on success. The work here runs inline; a subclass may
 * move it to other threads, and the inherited stopped flag guards view updates that arrive after
 * the fragment stops.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbSubcategory;
import com.ralmetix.budget.base.ui.activity.AddExpenseActivity;
import com.ralmetix.budget.base.ui.activity.AddIncomeActivity;
import com.ralmetix.budget.base.ui.activity.AddTransactionActivity;
import com.ralmetix.budget.base.ui.activity.AddTransferActivity;
import com.ralmetix.budget.base.ui.widget.TransactionsItemView;
import com.ralmetix.budget.base.ui.widget.pie.PieChartView;

import java.util.List;
import java.util.Map;

/**
 * Fragment used to show category report.
 */
public class CategoryFragmentBase extends DialogBaseFragment {
    /**
     * Category id.
     */
    long categoryId;

    /**
     * Flag indicating that categories are of expense type.
     */
    boolean isExpense;

    /**
     * Container for budgets.
     */
    LinearLayout budgetContainer;

    /**
     * View used to show pie chart.
     */
    PieChartView pieChart;

    /**
     * Container for subcategories.
     */
    LinearLayout subcategoriesContainer;

    /**
     * Total for current period.
     */
    TextView currentPeriodView;

    /**
     * Container for last transactions.
     */
    LinearLayout transactionsContainer;

    /**
     * Total for previous period.
     */
    TextView previousPeriodView;

    /**
     * Factory method.
     *
     * @param id        category id
     * @param isExpense flag indicating that categories are of expense type
     * @return category fragment
     */
    public static CategoryFragmentBase newInstance(long id, boolean isExpense) {
        // Builds through the concrete subclass so its threading overrides apply; the id and flag
        // are then set straight on the instance rather than through the argument bundle.
        CategoryFragmentBase result = CategoryFragment.newBuilder().build();
        result.categoryId = id;
        result.isExpense = isExpense;
        return result;
    }

    /**
     * Shows an error unless the fragment is stopped.
     *
     * @param title    title
     * @param subtitle subtitle
     */
    protected void showError(String subtitle, String title) {
        // Errors that arrive while stopped are dropped, not queued for later.
        if (!stopped) {
            showErrorDialog(subtitle, title);
        }
    }

    /**
     * Reloads data.
     */
    protected void onRefresh() {
        loadData();
    }

    /**
     * Starts activity to add transaction.
     */
    protected void openAddTransaction() {
        // Both screens are started with request code 1008, which the subclass's onActivityResult
        // matches to route the result to onResult.
        if (isExpense) {
            AddTransactionActivity.startExpenseInCategoryFromFragment(this, categoryId, 1008);
        } else {
            AddTransactionActivity.startIncomeInCategoryFromFragment(this, categoryId, 1008);
        }
    }

    /**
     * Reloads data when the started activity succeeded.
     *
     * @param resultCode result code
     */
    protected void onResult(int resultCode) {
        // A cancelled or failed edit leaves the display unchanged.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    /**
     * Loads data.
     */
    protected void loadData() {
        CategoryReport report = new CategoryReport(categoryId);
        BudgetRepository.injectInto(report); // we are already in the background thread
        // On success all six values come from the same report and reach showContent in one call,
        // so the totals, chart and list stay consistent with each other.
        if (report.isValid()) {
            DbCategory category = report.getCategory();
            double currentSum = report.getCurrentTotal();
            double previousSum = report.getPreviousTotal();
            DbBudgetItem budget = report.getBudgetItem();
            Map<Long, Double> report1 = report.getSubcategoryTotals();
            List<OperationItem> transactions = report.getRecentOperations();
            showContent(category, currentSum, previousSum, report1, budget, transactions);
        } else {
            // On failure showContent is skipped, so whatever was last drawn stays on screen.
            showError(report.getTitle(), report.getSubtitle());
        }
    }

    /**
     * Shows content.
     *
     * @param category              category
     * @param sum                   current total
     * @param prevSum               previous total
     * @param operationsMap         map
     * @param budget              budget item
     * @param views               last transactions
     */
    protected void showContent(DbCategory category, double sum, double prevSum, Map<Long, Double> operationsMap,
                               DbBudgetItem budget, List<OperationItem> views) {
        // Returns before touching any view while stopped, and the loaded data is discarded rather
        // than kept.
        if (stopped) {
            return;
        }
        // Read once so every amount in this pass is formatted with the same currency.
        String currencyCode = getCurrencyCode();
        showSubcategories(category, operationsMap, currencyCode);
        MoneyFormatter.format(currentPeriodView, sum, currencyCode);
        MoneyFormatter.format(previousPeriodView, prevSum, currencyCode);
        showBudget(sum, budget, currencyCode);
        showTransactions(views);
    }

    /**
     * Shows transactions.
     *
     * @param views transaction items
     */
    private void showTransactions(List<OperationItem> views) {
        // Cleared first so a reload replaces the rows instead of appending to them.
        transactionsContainer.removeAllViews();
        // The list must not be null; an empty one shows the no-data layout in place of rows.
        if (views.isEmpty()) {
            View.inflate(getActivity(), LayoutIds.view_no_data, transactionsContainer);
        } else {
            for (final OperationItem view : views) {
                TransactionsItemView v = TransactionsItemView.create(getActivity());
                v.bind(view);
                View item = v.findViewById(ViewIds.item);
                // Each listener keeps its own item, so tapping a row opens exactly that
                // transaction.
                item.setOnClickListener(new CategoryTransactionClickListener(this, view));
                transactionsContainer.addView(v);
            }
        }
    }

    /**
     * Opens transaction editor.
     *
     * @param view transaction item
     */
    void openTransactionEditor(OperationItem view) {
        // The item is serialized to JSON for the editor. Type 0 opens the expense editor, 1 the
        // income editor and 2 the transfer editor; any other type opens nothing. All three use
        // request code 1008, so a saved edit triggers a reload.
        String t = EntityRegistry.serializer.toJson(view);
        switch (view.type) {
            case 0:
                AddExpenseActivity.startAddExpenseFromFragment(this, t, 1008);
                break;
            case 1:
                AddIncomeActivity.startAddIncomeFromFragment(this, t, 1008);
                break;
            case 2:
                AddTransferActivity.startFromFragment(this, t, 1008);
        }
    }

    /**
     * Shows subcategories data.
     *
     * @param category      category
     * @param operationsMap map
     * @param currencyCode  name of the currency
     */
    private void showSubcategories(DbCategory category, Map<Long, Double> operationsMap, String currencyCode) {
        // Cleared first for the same reason as the transaction list; with no active subcategories
        // a placeholder is shown and the chart is hidden.
        subcategoriesContainer.removeAllViews();
        List<DbSubcategory> subcategories = category.getActiveSubcategories();
        if (subcategories.isEmpty()) {
            View.inflate(getActivity(), LayoutIds.view_no_subcategories, subcategoriesContainer);
            pieChart.setVisibility(View.GONE);
        } else {
            PieChartData info = new PieChartData();
            // Counts slices actually added, not rows; it selects the next color and later decides
            // whether the chart is shown.
            int amount = 0;
            for (DbSubcategory subcategory : subcategories) {
                View v = View.inflate(getActivity(), LayoutIds.fragment_category_subcategory, null);
                TextView name = (TextView) v.findViewById(ViewIds.name);
                name.setText(subcategory.getName());
                // A subcategory missing from the map is shown with a total of 0.0.
                Double sum = operationsMap.get(subcategory.getId());
                if (sum == null) {
                    sum = 0.0;
                }
                MoneyFormatter.format((TextView) v.findViewById(ViewIds.amount), sum, currencyCode);
                v.setOnLongClickListener(new CategorySubcategoryLongClickListener(this, subcategory));
                View pie = v.findViewById(ViewIds.pie_color);
                // Only positive totals get a slice and a color swatch. For example, totals 5, 0
                // and 3 give two slices using colors 0 and 1, and the middle row's swatch is
                // hidden, so swatch colors always match their slices.
                if (sum > 0.0) {
                    int color = pickColor(amount);
                    info.beginSlice()
                            .setLabel(subcategory.getName())
                            .setColor(color)
                            .setValue(sum.doubleValue())
                            .commit();
                    pie.setVisibility(View.VISIBLE);
                    pie.setBackgroundColor(color);
                    amount++;
                } else {
                    pie.setVisibility(View.GONE);
                }
                subcategoriesContainer.addView(v);
            }
            // If every total is zero or negative there is no slice, and the chart is hidden
            // instead of drawn empty; the angles are computed once, after the last slice is
            // committed and before the data reaches the view.
            if (amount > 0) {
                info.computeAngles();
                pieChart.setVisibility(View.VISIBLE);
                pieChart.setPieInfo(info);
            } else {
                pieChart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks a palette color for a pie slice.
     *
     * @param number shows how many slices already created
     * @return color value
     */
    private int pickColor(int number) {
        // Treats both palettes as one repeating cycle. With lengths of 8 and 4, number 13 becomes
        // 1 and takes firstPalette[1], while 10 is past the first palette and takes
        // secondPalette[2].
        number %= EntityRegistry.firstPalette.length + EntityRegistry.secondPalette.length;
        if (number < EntityRegistry.firstPalette.length) {
            return getResources().getColor(EntityRegistry.firstPalette[number]);
        } else {
            number -= EntityRegistry.firstPalette.length;
            return getResources().getColor(EntityRegistry.secondPalette[number]);
        }
    }

    /**
     * Shows the actions available for the given subcategory.
     *
     * @param subcategory subcategory
     */
    void showSubcategoryActions(DbSubcategory subcategory) {
        // The listener maps item 0 to rename and item 1 to delete.
        new AlertDialog.Builder(getActivity())
                .setTitle(subcategory.getName())
                .setItems(ArrayIds.subcategory_actions, new CategorySubcategoryActionListener(this, subcategory))
                .show();
    }

    /**
     * Removes the subcategory.
     *
     * @param id subcategory id
     */
    protected void deleteSubcategory(long id) {
        // Runs the deletion inline, then reloads on success or shows the task's error otherwise.
        SubcategoryDeleteTask task = new SubcategoryDeleteTask(categoryId, id);
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            loadData();
        } else {
            showError(task.getTitle(), task.getSubtitle());
        }
    }

    /**
     * Shows rename dialog.
     *
     * @param subcategory subcategory
     */
    void showRenameDialog(DbSubcategory subcategory) {
        // Prefills the current name; the listener skips the rename when the text is empty or
        // unchanged.
        View v = View.inflate(getActivity(), LayoutIds.view_new_name, null);
        EditText editText = (EditText) v.findViewById(ViewIds.text);
        editText.setText(subcategory.getName());
        new AlertDialog.Builder(getActivity())
                .setTitle(StringIds.new_subcategory_title)
                .setView(v)
                .setPositiveButton(android.R.string.ok, new RenameSubcategoryClickListener(this, editText, subcategory))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Renames the subcategory.
     *
     * @param id      subcategory id
     * @param newName new name
     */
    protected void renameSubcategory(long id, String newName) {
        // Same outcome pattern as delete: reload on success, otherwise the task's error.
        SubcategoryRenameTask task = new SubcategoryRenameTask(categoryId, id, newName);
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            loadData();
        } else {
            showError(task.getTitle(), task.getSubtitle());
        }
    }

    /**
     * Shows 'add subcategory' dialog.
     */
    public void showAddSubcategoryDialog() {
        // The field starts empty, and an empty submission is ignored by the listener.
        View v = View.inflate(getActivity(), LayoutIds.view_new_name, null);
        EditText editText = (EditText) v.findViewById(ViewIds.text);
        new AlertDialog.Builder(getActivity())
                .setTitle(StringIds.new_subcategory_title)
                .setView(v)
                .setPositiveButton(android.R.string.ok, new AddSubcategoryClickListener(this, editText))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Adds subcategory.
     *
     * @param name a new subcategory name
     */
    protected void addSubcategory(String name) {
        // isValid covers failure only; a duplicate name is still a valid outcome and is passed to
        // onAddResult, not showError.
        CreateSubcategoryAction action = new CreateSubcategoryAction(categoryId, name);
        BudgetRepository.injectInto(action);
        if (action.isValid()) {
            onAddResult(action.isDuplicate());
        } else {
            showError(action.getTitle(), action.getSubtitle());
        }
    }

    /**
     * Handles the result of adding action.
     *
     * @param result <code>true</code> if subcategory with given name already exists;
     *               othewise <code>false</code>
     */
    protected void onAddResult(boolean result) {
        if (stopped) {
            return;
        }
        // A duplicate shows a short toast and leaves the data as it is; a new subcategory triggers
        // a reload.
        if (result) {
            Toast.makeText(getActivity(), StringIds.subcategory_already_exists, Toast.LENGTH_SHORT).show();
        } else {
            loadData();
        }
    }

    /**
     * Shows budgets.
     *
     * @param sum    sum
     * @param budget budget item
     * @param currencyCode name of the currency
     */
    private void showBudget(double sum, DbBudgetItem budget, String currencyCode) {
        budgetContainer.removeAllViews();
        // With no budget, the no-data layout takes the card's place.
        if (budget == null) {
            budgetContainer.addView(View.inflate(getActivity(), LayoutIds.view_no_data, null));
        } else {
            View v = View.inflate(getActivity(), LayoutIds.fragment_accounts_budget_item, null);
            TextView nameView = (TextView) v.findViewById(ViewIds.name);
            int type = isExpense ? StringIds.expenses_title : StringIds.incomes_title;
            nameView.setText(type);
            TextView amount = (TextView) v.findViewById(ViewIds.amount);
            MoneyFormatter.format(amount, budget.getAmount(), currencyCode);
            TextView current = (TextView) v.findViewById(ViewIds.current);
            MoneyFormatter.format(current, sum, currencyCode);
            TextView rest = (TextView) v.findViewById(ViewIds.rest);
            double restMoney;
            // The remainder is budget minus sum for expenses and sum minus budget for incomes;
            // with budget 200 and sum 150 that gives 50 and -50.
            if (isExpense) {
                restMoney = budget.getAmount() - sum;
            } else {
                restMoney = sum - budget.getAmount();
            }
            MoneyFormatter.format(rest, restMoney, currencyCode);
            double amount0 = budget.getAmount();
            // The level is in hundredths of a percent, capped at the budget. For example, 150 of
            // 200 gives 150*10000/200 = 7500, and 250 of 200 gives 10000. The inner Math.round
            // yields a long, which the outer call turns into an int by way of float.
            int indicatorPercent = Math.round(Math.round(Math.min(amount0, sum) * 10000.0 / amount0));
            ImageView indicator = (ImageView) v.findViewById(ViewIds.indicator_image);
            // The thresholds 7500 and 9000 split green, yellow and red, and for incomes the colors
            // are reversed. The 7500 from the example shows yellow for both types, while 10000 is
            // red for an expense and green for an income.
            if (isExpense) {
                if (indicatorPercent >= 0 && indicatorPercent < 7500) {
                    indicator.setImageResource(DrawableIds.bg_green_budget_clip);
                } else if (indicatorPercent >= 7500 && indicatorPercent < 9000) {
                    indicator.setImageResource(DrawableIds.bg_yellow_budget_clip);
                } else {
                    indicator.setImageResource(DrawableIds.bg_red_budget_clip);
                }
            } else {
                if (indicatorPercent >= 0 && indicatorPercent < 7500) {
                    indicator.setImageResource(DrawableIds.bg_red_budget_clip);
                } else if (indicatorPercent >= 7500 && indicatorPercent < 9000) {
                    indicator.setImageResource(DrawableIds.bg_yellow_budget_clip);
                } else {
                    indicator.setImageResource(DrawableIds.bg_green_budget_clip);
                }
            }
            // The drawable level takes the same 0 to 10000 value, so a clip image is filled to
            // that fraction.
            indicator.getDrawable().setLevel(indicatorPercent);
            budgetContainer.addView(v);
        }
    }

    /**
     * Obtains the current currency code.
     *
     * @return currency code
     */
    private String getCurrencyCode() {
        return CurrencyRepository.getInstance().getMainCurrencyCode();
    }
}
