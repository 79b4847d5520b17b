/*
 * Click listener that bindViews puts on the num5 view; each click calls the fragment's digit5.
 */
package unnamed;

import android.view.View;

class Num5ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num5ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digit5();
    }
}
