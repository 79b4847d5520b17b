/*
 * Click listener that bindViews puts on the num6 view; each click calls the fragment's digit6.
 */
package unnamed;

import android.view.View;

class Num6ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num6ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digit6();
    }
}
