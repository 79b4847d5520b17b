/*
 * Click handler that calls submitPin on the stored PinCodeActivity_ for every click, regardless of
 * the view clicked.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.PinCodeActivity_;

public class PinCodeThirdClickListener implements View.OnClickListener {
    final PinCodeActivity_ activity;

    public PinCodeThirdClickListener(PinCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitPin();
    }
}
