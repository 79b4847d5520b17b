package unnamed;

import android.view.View;

/**
 * Bound to the cancel view in bindViews; each click calls cancel().
 */
class CancelClickListener3 implements View.OnClickListener {
    final CalculatorFragment fragment;

    CancelClickListener3(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cancel();
    }
}
