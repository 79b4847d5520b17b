/*
 * Click listener that bindViews puts on the paste view; each click calls the fragment's
 * pasteFromClipboard method.
 */
package unnamed;

import android.view.View;

class PasteClickListener implements View.OnClickListener {
    final CalculatorFragment fragment;

    PasteClickListener(CalculatorFragment calculatorFragment) {
        fragment = calculatorFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pasteFromClipboard();
    }
}
