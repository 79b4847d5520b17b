/*
 * Home-screen card showing expenses by category as a pie chart with a labelled row per slice.
 * load() turns the name-to-amount map into pairs sorted largest first and, past ten entries, folds
 * the tail into one "other" entry. On an invalid response it shows the error and returns false,
 * keeping the previous list. render() draws the no-data view or the pie from that list.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.widget.pie.PieChartView;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ExpensesSection implements HomeCard {

    private List expenseList;
    private LinearLayout container;

    public ExpensesSection() {
    }

    @Override
    public boolean load(HomeFragment fragment) {
        boolean loaded = false;
        CategoryAmounts response = new CategoryAmounts(true);

        BudgetRepository.injectInto(response);

        if (response.isValid()) {

            // A fresh list is built on each load, so a failed load leaves the list that render()
            // uses untouched.
            expenseList = new LinkedList();

            Map m = response.getAmountsByName();

            for (Iterator iterator = m.keySet().iterator(); iterator.hasNext(); ) {
                String nameItem = (String) iterator.next();
                expenseList.add(new Pair(nameItem, m.get(nameItem)));
            }

            AmountComparator comparator = new AmountComparator(this);

            Collections.sort(expenseList, comparator);

            if (expenseList.size() > 10) {
                // Exactly ten entries are kept as they are; eleven or more trigger collapsing.
                collapseOthers(expenseList, fragment.getString(StringIds.other_label));
            }

            loaded = true;

        } else {
            fragment.showError(
                response.getSubtitle(),
                response.getTitle());
        }

        return loaded;
    }

    // merges the smallest entries into one labelled entry so that at most 10 remain
    private void collapseOthers(List items, String string) {
        double otherAmount = 0.0d;

        // Stopping at nine leaves room for the merged entry: 13 sorted entries lose their 4
        // smallest (at sizes 13, 12, 11 and 10), and the "other" entry brings the count back to
        // 10. The merged entry is appended last without re-sorting.
        while (items.size() >= 10) {
            otherAmount += (double)(Double) ((Pair) items.remove(items.size() - 1)).second;
        }

        items.add(new Pair(string, otherAmount));
    }


    @Override
    public void render(HomeFragment fragment) {
        // Expects load() to have succeeded first, since expenseList is read without a null check.
        ensureContainer(fragment);
        container.removeAllViews();
        if (expenseList.isEmpty()) {
            View noDataView = View.inflate(fragment.getContext(), LayoutIds.view_no_data, null);
            container.addView(noDataView);
        } else {
            renderPie(fragment);
        }
    }

    private void renderPie(HomeFragment fragment) {
        View list = View.inflate(fragment.getContext(), LayoutIds.view_expenses_pie, null);
        PieChartData pieInfo = new PieChartData();
        // Index i picks the color, label, amount and row ids from the PieChartIds arrays, which
        // therefore need an entry for each list position; collapsing keeps the list at ten entries
        // or fewer. Only the rows for present entries are made visible.
        for (int i = 0; i < expenseList.size(); ++i) {
            Pair pie = (Pair) expenseList.get(i);
            pieInfo.beginSlice().setLabel((String)pie.first)
                .setColor(fragment.getResources().getColor(PieChartIds.colors[i]))
                .setValue(((Double) pie.second).doubleValue()).commit();
            ((TextView) list.findViewById(PieChartIds.labelIds[i])).setText((CharSequence)pie.first);
            MoneyFormatter.format(
                (TextView) list.findViewById(PieChartIds.amountIds[i]), ((Double) pie.second).doubleValue(),
                CurrencyRepository.getInstance().getMainCurrencyCode());
            list.findViewById(PieChartIds.rowIds[i]).setVisibility(View.VISIBLE);
        }
        pieInfo.computeAngles();
        ((PieChartView) list.findViewById(ViewIds.pie_chart)).setPieInfo(pieInfo);
        container.addView(list);
    }

    private void ensureContainer(HomeFragment fragment) {
        if (container == null) {
            View containerView = View.inflate(
                fragment.getContext(), LayoutIds.view_expenses_container, null);
            fragment.container.addView(containerView);
            container = (LinearLayout) containerView.findViewById(ViewIds.expenses_container);
        }
    }
}
