/*
 * Number entry of the calculator expression, formatted with the NumberFormat that Calculator
 * shares with all its tokens.
 */
package unnamed;

import java.text.NumberFormat;

public class NumberToken implements CalcToken {

    private final NumberFormat formatter;
    private final double value;

    public NumberToken(NumberFormat formatter, double value) {
        this.formatter = formatter;
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public boolean isOperator() {
        return false;
    }

    @Override
    public String format() {
        return formatter.format(value);
    }

    @Override
    public double apply(CalcToken prev, double total) {
        // The previous token decides the step. No token sets the total, a minus subtracts and a
        // plus adds, so a total of 5 after a MinusOperation with value 3 gives 2. Any other
        // previous token leaves the total unchanged.
        if (prev == null) {
            total = value;
        } else if (prev instanceof MinusOperation) {
            total -= value;
        } else if (prev instanceof PlusOperation) {
            total += value;
        }
        return total;
    }
}
