/*
 * Click listener that bindViews puts on the num0 view; each click calls the fragment's digit0.
 */
package unnamed;

import android.view.View;

class Num0ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num0ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digit0();
    }
}
