/*
 * Click handler that calls resetPins on the stored PinCodeActivity_ for every click, regardless of
 * the view clicked.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.PinCodeActivity_;

public class PinCodeSecondClickListener implements View.OnClickListener {
    final PinCodeActivity_ activity;

    public PinCodeSecondClickListener(PinCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetPins();
    }
}
