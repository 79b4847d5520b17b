/*
 * Click listener that bindViews puts on the num9 view; each click calls the fragment's digit9.
 */
package unnamed;

import android.view.View;

class Num9ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num9ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digit9();
    }
}
