/*
 * Click handler that calls finishCancelled on the stored PinCodeActivity_ for every click,
 * ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.PinCodeActivity_;

public class PinCodeFirstClickListener implements View.OnClickListener {
    final PinCodeActivity_ activity;

    public PinCodeFirstClickListener(PinCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishCancelled();
    }
}
