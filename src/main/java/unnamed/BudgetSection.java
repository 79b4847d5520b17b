/*
 * Home-screen card showing planned and actual budget figures, each with a clipped indicator image.
 * load() fetches the budget summary and, when it is valid, stores both Totals and writes into each
 * one's count field a fill level on a 0..10000 scale. On an invalid response it shows the error
 * and returns false. render() reads both cached Totals and adds one item per budget whose income
 * is positive, inside a row that opens the budget section when tapped.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BudgetSection implements HomeCard {

    private volatile Totals actualBudget;
    private volatile Totals expenseBudget;
    private LinearLayout container;

    public BudgetSection() {
    }

    @Override
    public boolean load(HomeFragment fragment) {
        boolean success = false;
        PeriodBudgetSummary response = new PeriodBudgetSummary();

        BudgetRepository.injectInto(response);

        if (response.isValid()) {
            expenseBudget = response.getPlannedSummary();
            actualBudget = response.getActualSummary();

            // fill level of the indicator drawable, on a 0..10000 scale
            double plannedIncome = expenseBudget.income;
            // Capping the expense at the income keeps the ratio at most 1, so for a positive
            // income the level stays within 0..10000, the range a drawable level takes; income
            // 2000 with expense 2500 gives 10000.
            double plannedExpense = Math.min(plannedIncome, expenseBudget.expense);
            // Example: income 2000 and expense 1600 give 1600 * 10000 / 2000 = 8000. The inner
            // round yields a long, and the outer Math.round takes it as a float and returns an
            // int.
            expenseBudget.count = Math.round(Math.round(plannedExpense * 10000d / plannedIncome));

            double actualIncome = actualBudget.income;
            double actualExpense = Math.min(actualIncome, actualBudget.expense);
            actualBudget.count = Math.round(Math.round(actualExpense * 10000d / actualIncome));

            success = true;
        } else {
            fragment.showError(
                response.getSubtitle(),
                response.getTitle());
        }
        return success;
    }

    @Override
    public void render(HomeFragment fragment) {
        // Expects load() to have succeeded at least once, since both Totals are read without null
        // checks.
        ensureContainer(fragment);
        container.removeAllViews();
        // When both incomes are zero no row is added and the card stays empty.
        if (actualBudget.income != 0d || expenseBudget.income != 0d) {
            View row = View.inflate(fragment.getContext(), LayoutIds.fragment_accounts_budget, null);
            LinearLayout codeList = (LinearLayout) row.findViewById(ViewIds.budget_container);
            codeList.setOnClickListener(new BudgetClickListener(this, fragment));

            String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();

            if (expenseBudget.income > 0d) {

                View item = View.inflate(fragment.getContext(), LayoutIds.fragment_accounts_budget_item, null);

                ((TextView) item.findViewById(ViewIds.name)).setText(StringIds.expenses_title);
                MoneyFormatter.format((TextView) item.findViewById(ViewIds.amount), expenseBudget.income, mainCurrencyCode);
                MoneyFormatter.format((TextView) item.findViewById(ViewIds.current), expenseBudget.expense, mainCurrencyCode);
                MoneyFormatter.format((TextView) item.findViewById(ViewIds.rest), expenseBudget.income - expenseBudget.expense, mainCurrencyCode);

                ImageView indicatorView;
                indicatorView = (ImageView) item.findViewById(ViewIds.indicator_image);
                int count = expenseBudget.count;

                // For the planned budget, a level below 7500 is green, 7500 to 8999 is yellow, and
                // 9000 or more, or a negative value, is red; the 8000 from the example in load()
                // shows yellow.
                if (count < 0 || count >= 7500)
                    if (count >= 7500 && count < 9000)
                        indicatorView.setImageResource(DrawableIds.bg_yellow_budget_clip);
                    else
                        indicatorView.setImageResource(DrawableIds.bg_red_budget_clip);
                else
                    indicatorView.setImageResource(DrawableIds.bg_green_budget_clip);

                // The drawable's level is set to the same count that chose its image.
                indicatorView.getDrawable().setLevel(count);
                codeList.addView(item);

            }

            if (actualBudget.income > 0d) {

                View item = View.inflate(fragment.getContext(), LayoutIds.fragment_accounts_budget_item, null);
                ((TextView) item.findViewById(ViewIds.name)).setText(StringIds.incomes_title);
                MoneyFormatter.format((TextView) item.findViewById(ViewIds.amount), actualBudget.income, mainCurrencyCode);
                MoneyFormatter.format((TextView) item.findViewById(ViewIds.current), actualBudget.expense, mainCurrencyCode);
                MoneyFormatter.format((TextView) item.findViewById(ViewIds.rest), actualBudget.expense - actualBudget.income, mainCurrencyCode);

                ImageView indicatorView;
                indicatorView = (ImageView) item.findViewById(ViewIds.indicator_image);
                int count = actualBudget.count;

                if (count < 0 || count >= 7500)
                    if (count >= 7500 && count < 9000)
                        indicatorView.setImageResource(DrawableIds.bg_yellow_budget_clip);
                    else
                        indicatorView.setImageResource(DrawableIds.bg_green_budget_clip);
                else
                    indicatorView.setImageResource(DrawableIds.bg_red_budget_clip);

                indicatorView.getDrawable().setLevel(count);

                // A divider goes in only when codeList already has a child, as it does after the
                // planned item, so a lone item gets none.
                if (codeList.getChildCount() > 0) {
                    codeList.addView(View.inflate(fragment.getContext(), LayoutIds.view_list_divider, null));
                }
                codeList.addView(item);

            }

            container.addView(row);
        }
    }

    /**
     * The card's outer layout is appended to the fragment's container on the first call only;
     * later calls reuse its inner LinearLayout.
     */
    private void ensureContainer(HomeFragment fragment) {

        if (container == null) {
            View containerView = View.inflate(
                fragment.getContext(), LayoutIds.view_budget_container, null);
            fragment.container.addView(containerView);
            container = (LinearLayout) containerView.findViewById(ViewIds.budget_container);
        }
    }
}
