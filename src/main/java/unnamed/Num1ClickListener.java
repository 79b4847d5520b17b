/*
 * Click listener that bindViews puts on the num1 view; each click calls the fragment's digit1.
 */
package unnamed;

import android.view.View;

class Num1ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num1ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digit1();
    }
}
