/*
 * Click listener that bindViews puts on the num7 view; each click calls the fragment's digit7.
 */
package unnamed;

import android.view.View;

class Num7ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num7ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digit7();
    }
}
