/*
 * Click listener that bindViews puts on the cancel view; each click calls the fragment's cancel
 * method.
 */
package unnamed;

import android.view.View;

class CalculatorCancelClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    CalculatorCancelClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cancel();
    }
}
