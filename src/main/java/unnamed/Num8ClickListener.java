/*
 * Click listener that bindViews puts on the num8 view; each click calls the fragment's digit8.
 */
package unnamed;

import android.view.View;

class Num8ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num8ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digit8();
    }
}
