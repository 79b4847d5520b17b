/*
 * Click listener that bindViews puts on the num4 view; each click calls the fragment's digit4.
 */
package unnamed;

import android.view.View;

class Num4ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num4ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.digit4();
    }
}
