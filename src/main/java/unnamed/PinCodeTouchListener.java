/*
 * Forwards press, move and release touch points, rounded to whole pixels, to
 * PinCodeActivity.handlePinTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ralmetix.budget.base.ui.activity.PinCodeActivity;

public class PinCodeTouchListener implements View.OnTouchListener {
    final PinCodeActivity activity;

    public PinCodeTouchListener(PinCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean validDrag = true;

        // Math.round rounds halves up, so an x of 12.5 becomes 13.
        final int XX = Math.round(event.getX());
        final int YY = Math.round(event.getY());

        // getAction is not masked, so cancel and second-finger pointer actions fall to the default
        // case and return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                PinCodeActivity.handlePinTouch(activity, XX, YY);
                break;
            case MotionEvent.ACTION_UP:
                PinCodeActivity.handlePinTouch(activity, XX, YY);
                break;
            case MotionEvent.ACTION_MOVE:
                PinCodeActivity.handlePinTouch(activity, XX, YY);
                break;

            default:
                validDrag = false;
                break;
        }

        // Returning true for a down event keeps the later move and up events coming to this
        // listener.
        return validDrag;
    }
}
