/*
 * Click listener that bindViews puts on the plus view; each click calls the fragment's
 * setNegative.
 */
package unnamed;

import android.view.View;

class PlusClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    PlusClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setNegative();
    }
}
