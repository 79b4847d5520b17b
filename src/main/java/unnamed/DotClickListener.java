/*
 * Click listener that bindViews puts on the dot view; each click calls the fragment's
 * appendDecimalPoint method.
 */
package unnamed;

import android.view.View;

class DotClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    DotClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.appendDecimalPoint();
    }
}
