/*
 * Collects the list rows of one day and keeps running income and expense sums in the main
 * currency. Totals change only through addItem, so items added directly to the list returned by
 * getItems are not counted.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Group of operations grouped by date.
 */
public class OperationGroup {

    private final String label;
    private final Date date;
    private double incomeTotal;
    private double expenseTotal;
    private final List items;
    public boolean selected;

    public OperationGroup(String label, Date date) {
        this.items = new ArrayList<>();
        this.label = label;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public double getIncomeTotal() {
        return incomeTotal;
    }

    public double getExpenseTotal() {
        return expenseTotal;
    }

    public List getItems() {
        return items;
    }

    /**
     * Converts the amount when the item's source currency differs from the main one, which is read
     * again on each call. It then adds the amount to expenseTotal for type 0 or incomeTotal for
     * type 1. Transfers, type 2, join the list but change neither total.
     */
    public void addItem(OperationItem item) {
        items.add(item);
        double amount = item.amount;
        String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
        if (!TextUtils.equals(item.sourceCurrency, mainCurrencyCode)) {
            amount = CurrencyConverter.convertByCodes(amount, item.sourceCurrency, mainCurrencyCode);

        }
        switch (item.type) {
            case 0:
                expenseTotal += amount;
                break;
            case 1:
                incomeTotal += amount;
                break;
        }
    }
}
