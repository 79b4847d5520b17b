/*
 * Home-screen card comparing incomes and expenses from the period totals as a two-slice chart with
 * formatted amounts. load() fetches the totals and, only when the response is valid, replaces the
 * cached AmountPair; otherwise it passes the response's title and subtitle to the fragment and
 * returns false, keeping any earlier pair. render() rebuilds the card from that cached pair,
 * showing a no-data view when none is loaded or hasAnyAmount() reports false.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.widget.pie.OneColumnChartView;

public class BalanceSection implements HomeCard {

    private volatile AmountPair balance;
    private LinearLayout container;

    public BalanceSection() {
    }

    @Override
    public boolean load(HomeFragment fragment) {
        boolean loaded = false;
        PeriodTotals response = new PeriodTotals();
        BudgetRepository.injectInto(response);

        if (response.isValid()) {

            balance = new AmountPair();
            balance.incoming = response.getIncomes();
            balance.outgoing = response.getExpenses();
            loaded = true;
        } else {
            fragment.showError(
                response.getSubtitle(),
                response.getTitle());
        }

        return loaded;
    }

    @Override
    public void render(HomeFragment fragment) {
        ensureContainer(fragment);
        container.removeAllViews();
        // The null check covers a render before any successful load.
        if (balance == null || !balance.hasAnyAmount()) {
            View noDataView = View.inflate(fragment.getContext(), LayoutIds.view_no_data, null);
            container.addView(noDataView);
        } else {
            renderBalance(fragment);
        }
    }

    private void renderBalance(HomeFragment fragment) {
        // Income is added first in green and expense second in red; computePercentages() is called
        // only after both slices are committed so that it sees both.
        PieChartData pieInfo = new PieChartData();
        pieInfo.beginSlice()
            .setValue(balance.incoming)
            .setColor(fragment.getResources().getColor(ColorIds.green))
            .setLabel(fragment.getString(StringIds.income_label)).commit();
        pieInfo.beginSlice()
            .setValue(balance.outgoing)
            .setColor(fragment.getResources().getColor(ColorIds.red))
            .setLabel(fragment.getString(StringIds.expense_label)).commit();
        pieInfo.computePercentages();


        View rowView = View.inflate(fragment.getContext(), LayoutIds.fragment_accounts_balance_row, null);
        OneColumnChartView view = (OneColumnChartView) rowView.findViewById(ViewIds.one_column_chart);
        view.setPieInfo(pieInfo);

        String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();

        MoneyFormatter.format((TextView) rowView.findViewById(ViewIds.income), balance.incoming, mainCurrencyCode);
        MoneyFormatter.format((TextView) rowView.findViewById(ViewIds.expense), balance.outgoing, mainCurrencyCode);

        container.addView(rowView);
    }

    /**
     * The card's outer layout is appended to the fragment's container on the first call only, so
     * the card keeps the screen position of its first render.
     */
    private void ensureContainer(HomeFragment fragment) {

        if (container == null) {
            View containerView = View.inflate(
                fragment.getContext(), LayoutIds.view_balance_container, null);
            fragment.container.addView(containerView);
            container = (LinearLayout) containerView.findViewById(ViewIds.balances_container);
        }
    }
}
