/*
 * Click listener that bindViews puts on the backspace view; each click calls the fragment's
 * backspace method.
 */
package unnamed;

import android.view.View;

class BackspaceClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    BackspaceClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.backspace();
    }
}
