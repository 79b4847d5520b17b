/*
 * Click listener that bindViews puts on the minus view; each click calls the fragment's
 * setPositive method.
 */
package unnamed;

import android.view.View;

class MinusClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    MinusClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setPositive();
    }
}
