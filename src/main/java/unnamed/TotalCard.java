/*
 * Home card showing the net balance. load reads the balance into total or reports an error; render
 * inflates the total view once and formats total in the main currency.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import android.view.View;
import android.widget.TextView;

public class TotalCard implements HomeCard {

    private TextView totalView;
    /**
     * volatile makes a value written by load visible to render even when they run on different
     * threads.
     */
    private volatile double total;

    @Override
    public boolean load(HomeFragment fragment) {
        final NetBalance netBalance = new NetBalance();
        BudgetRepository.injectInto(netBalance);

        if (netBalance.isValid()) {
            total = netBalance.getBalance();
            return true;
        } else {
            fragment.showError(netBalance.getSubtitle(), netBalance.getTitle());
            return false;
        }
    }

    @Override
    public void render(HomeFragment fragment) {
        ensureView(fragment);
        final String currencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
        MoneyFormatter.format(totalView, total, currencyCode);
    }

    private void ensureView(HomeFragment fragment) {
        if (totalView == null) {
            final View v = View.inflate(fragment.getContext(), R.layout.view_main_total, null);
            fragment.container.addView(v);
            // Kept so that later renders update this text instead of adding another view.
            totalView = (TextView) v.findViewById(R.id.main_total_value);
        }
    }
}
