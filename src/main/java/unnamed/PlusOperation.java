/*
 * An operator token shown as " + ". apply returns right as given and never reads left.
 */
package unnamed;

public class PlusOperation implements CalcToken {

    @Override
    public boolean isOperator() {
        return true;
    }

    @Override
    public String format() {
        return " + ";
    }

    @Override
    public double apply(CalcToken left, double right) {
        return right;
    }
}
