/*
 * Click listener that bindViews puts on the num3 view; each click calls the fragment's digit3.
 */
package unnamed;

import android.view.View;

class Num3ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num3ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digit3();
    }
}
