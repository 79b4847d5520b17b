/*
 * Plain holder for a count and separate income and expense sums, all starting at zero.
 */
package unnamed;

public class Totals {
    public int count;
    public double income;
    public double expense;
}
