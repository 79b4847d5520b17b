/*
 * Comparator over Pair entries whose second value is a Double, used by ExpensesSection to order
 * category amounts.
 */
package unnamed;

import android.util.Pair;

import java.util.Comparator;

// Sorts amount pairs in descending order of their value
class AmountComparator implements Comparator {

    final ExpensesSection section;

    @Override
    public int compare(Object o1, Object o2) {
        return compareAmounts((Pair) o1, (Pair) o2);
    }

    public int compareAmounts(Pair item1, Pair item2) {
        // The arguments are swapped to reverse the order: (a, 5.0) against (b, 8.0) returns a
        // positive value, so b sorts first.
        return ((Double) item2.second).compareTo((Double) item1.second);
    }

    AmountComparator(ExpensesSection expensessection) {
        super();
        section = expensessection;
    }
}
