/*
 * One element of a calculator expression that can fold itself into a running total.
 */
package unnamed;

public interface CalcToken {
    double apply(CalcToken prev, double total);

    boolean isOperator();

    String format();
}
