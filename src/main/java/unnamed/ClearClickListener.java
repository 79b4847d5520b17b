/*
 * Click listener that bindViews puts on the clear view; each click calls the fragment's
 * decimalPoint method.
 */
package unnamed;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    ClearClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.decimalPoint();
    }
}
