/*
 * Home card that shows income by category as a pie chart with a legend. load fetches per-category
 * amounts, sorts them largest first and folds the tail into an other entry once there are more
 * than ten; render then draws from pieItems, so load must succeed before render runs. The card's
 * container is inflated once and cleared on each render.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.widget.pie.PieChartView;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PieIncomeCard implements HomeCard {

    private List<Pair<String, Double>> pieItems;
    private LinearLayout container;

    @Override
    public boolean load(HomeFragment fragment) {
        final CategoryAmounts amounts = new CategoryAmounts(false);
        BudgetRepository.injectInto(amounts);

        // On invalid data the fragment shows the error and pieItems keeps its previous contents.
        if (!amounts.isValid()) {
            fragment.showError(amounts.getSubtitle(), amounts.getTitle());
            return false;
        }

        pieItems = new LinkedList<Pair<String, Double>>();
        final Map<String, Double> amountsMap = amounts.getAmountsByName();
        for (String categoryName : amountsMap.keySet()) {
            pieItems.add(new Pair<String, Double>(categoryName, amountsMap.get(categoryName)));
        }

        final Comparator<Pair<String,Double>> sliceValueComparator = new SliceValueComparator(this);
        // Sorting descending matters: collapseSmallSlices removes from the end, so only the
        // smallest amounts get merged.
        Collections.sort(pieItems, sliceValueComparator);

        // Example: 12 categories lose the three smallest (12 down to 9) and gain one other entry,
        // leaving 10; exactly 10 entries are kept unchanged.
        if (pieItems.size() > 10) {
            collapseSmallSlices(pieItems, fragment.getString(R.string.other_label));
        }

        return true;
    }

    // Sums the smallest entries into one trailing "other" entry, leaving ten entries in total.
    private void collapseSmallSlices(List<Pair<String,Double>> pieItems, String otherLabel) {
        double otherValue = 0d;
        while (pieItems.size() >= 10) {
            otherValue += pieItems.remove(pieItems.size() - 1).second;
        }
        pieItems.add(new Pair<String,Double>(otherLabel, otherValue));
    }

    @Override
    public void render(HomeFragment fragment) {
        ensureContainer(fragment);
        // Clearing first stops repeated renders from stacking old charts or placeholders.
        container.removeAllViews();
        if (pieItems.isEmpty()) {
            final View view = View.inflate(fragment.getContext(), R.layout.view_no_data, null);
            container.addView(view);
            return;
        }

        final View view = View.inflate(fragment.getContext(), R.layout.view_income_pie, null);

        PieChartData pieChartData = new PieChartData();

        // Index i picks the slice colour and the legend row's label, value and item ids from
        // EntityRegistry's parallel arrays, and each used row is made visible.
        for (int i = 0; i < pieItems.size(); i++) {
            final Pair<String,Double> item = pieItems.get(i);
            pieChartData.beginSlice()
                    .setLabel(item.first)
                    .setColor(fragment.getResources().getColor(EntityRegistry.pieColors[i]))
                    .setValue(item.second)
                    .commit();

            TextView labelView = (TextView) view.findViewById(EntityRegistry.pieLabelIds[i]);
            labelView.setText(item.first);
            TextView valueView = (TextView) view.findViewById(EntityRegistry.pieValueIds[i]);
            MoneyFormatter.format(valueView, item.second, CurrencyRepository.getInstance().getMainCurrencyCode());
            View expenseItem = view.findViewById(EntityRegistry.pieItemIds[i]);
            expenseItem.setVisibility(View.VISIBLE);
        }

        // Angles are computed only after every slice is committed, since each angle depends on the
        // sum of all values.
        pieChartData.computeAngles();

        PieChartView pieChartView = (PieChartView) view.findViewById(R.id.pie_chart);
        pieChartView.setPieInfo(pieChartData);

        container.addView(view);
    }

    private void ensureContainer(HomeFragment fragment) {
        if (container == null) {
            final View containerView = View.inflate(fragment.getContext(), R.layout.view_income_container, null);
            fragment.container.addView(containerView);
            container = (LinearLayout) containerView.findViewById(R.id.income_container);
        }
    }
}
