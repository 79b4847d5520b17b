/*
 * Converts every stored budget item amount from one currency to another and saves each item
 * through BudgetRepository.updateBudgetItem.
 */
package unnamed;

import android.util.Pair;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbBudgetItem;

import java.util.List;

public class ItemAmountConverter extends BaseTask {

    private final String fromCurrency;
    private final String toCurrency;

    public ItemAmountConverter(String fromCurrency, String toCurrency) {
        this.fromCurrency = fromCurrency;
        this.toCurrency = toCurrency;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        final ExchangeRateFetcher rateFetcher = new ExchangeRateFetcher(fromCurrency, toCurrency);
        Pair rateInfo = rateFetcher.fetchRate();
        // fetchRate returns null when both the request and its stored fallback fail. findRate then
        // tries a stored rate of any date, another fetch, and finally (1, 1), which leaves amounts
        // unchanged.
        if (rateInfo == null) {
            rateInfo = CurrencyConverter.findRate(fromCurrency, toCurrency);
        }
        DaoSession session = repository.getDaoSession();
        List<DbBudgetItem> budgetItems = session.getDbBudgetItemDao().loadAll();
        for (DbBudgetItem item : budgetItems) {
            // E.g. an amount of 100 with the pair (1, 0.5) becomes 50.
            item.setAmount(CurrencyConverter.convertWithRate(item.getAmount(), rateInfo));
            repository.updateBudgetItem(item);
        }
    }
}
