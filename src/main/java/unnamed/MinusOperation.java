/*
 * An operator token shown as " - ". apply returns right unchanged and never reads left.
 */
package unnamed;

public class MinusOperation implements CalcToken {

    @Override
    public boolean isOperator() {
        return true;
    }

    @Override
    public String format() {
        return " - ";
    }

    @Override
    public double apply(CalcToken left, double right) {
        return right;
    }
}
