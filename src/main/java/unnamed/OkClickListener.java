/*
 * Click listener that bindViews puts on the ok view; each click calls the fragment's confirm.
 */
package unnamed;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    OkClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirm();
    }
}
