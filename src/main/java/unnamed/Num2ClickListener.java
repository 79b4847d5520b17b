/*
 * Click listener that bindViews puts on the num2 view; each click calls the fragment's digit2.
 */
package unnamed;

import android.view.View;

class Num2ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num2ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digit2();
    }
}
