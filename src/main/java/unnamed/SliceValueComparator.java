/*
 * Orders label and amount pairs by amount, largest first.
 */
package unnamed;

import android.util.Pair;

import java.util.Comparator;

class SliceValueComparator implements Comparator<Pair<String, Double>> {

    final PieIncomeCard card;

    SliceValueComparator(PieIncomeCard card) {
        this.card = card;
    }

    @Override
    public int compare(Pair<String, Double> lhs, Pair<String, Double> rhs) {
        return comparePairsDescending(lhs, rhs);
    }

    public int comparePairsDescending(Pair<String, Double> lhs, Pair<String, Double> rhs) {
        // Operands are swapped to reverse the natural order: lhs 5 and rhs 8 give 8.compareTo(5) >
        // 0, placing 8 first.
        final Double firstValue = rhs.second;
        final Double secondValue = lhs.second;
        return firstValue.compareTo(secondValue);
    }
}
