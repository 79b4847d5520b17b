/*
 * Creates a CalculatorFragment with the builder's argument Bundle, returned as its
 * AmountInputDialog parent type.
 */
package unnamed;

import android.os.Bundle;

public class CalculatorFragmentBuilder {
    private Bundle bundle = new Bundle();

    CalculatorFragmentBuilder() {
    }

    public AmountInputDialog build() {
        CalculatorFragment fragment = new CalculatorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
