/*
 * Click listener that bindViews puts on the num000 view; each click calls the fragment's clearAll
 * method.
 */
package unnamed;

import android.view.View;

class Num000ClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    Num000ClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.clearAll();
    }
}
