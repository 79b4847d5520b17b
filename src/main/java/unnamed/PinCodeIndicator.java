/*
 * Tracks one PIN indicator TextView: it hit-tests touch points against the view and animates its
 * TransitionDrawable background, and the highlighted and dimmed flags record the fade state.
 */
package unnamed;

import android.graphics.drawable.TransitionDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.activity.PinCodeActivity;

public class PinCodeIndicator {

    /**
     * True when assertions are disabled for PinCodeActivity; the null checks below are then
     * skipped, and a null fails with NullPointerException where it is used.
     */
    private static final boolean $assertionsOff = !PinCodeActivity.class.desiredAssertionStatus();

    public boolean highlighted;
    public boolean dimmed;
    public final TextView view;

    public PinCodeIndicator(TextView pin, PinCodeTouchListener listener) {
        this(pin);
    }

    private PinCodeIndicator(TextView pin) {
        view = pin;
    }

    public boolean contains(int x, int y) {
        LinearLayout container = (LinearLayout) view.getParent();

        if (!$assertionsOff && container == null) {
            throw new AssertionError();
        }

        // Bounds are inclusive: x is checked against the view's own left and right, y against the
        // parent row's top and bottom. With left 10, right 60, top 0 and bottom 80, the point (60,
        // 80) counts as inside.
        return (view.getLeft() <= x && x <= view.getRight() &&
                container.getTop() <= y && y <= container.getBottom());
    }

    public void reset() {
        highlighted = false;
        TransitionDrawable transition = (TransitionDrawable) view.getBackground();

        if (!$assertionsOff && transition == null) {
            throw new AssertionError();
        }

        transition.resetTransition();
    }

    public void fadeIn() {
        if (!highlighted) {
            highlighted = true;
            TransitionDrawable transition = (TransitionDrawable) view.getBackground();

            if (!$assertionsOff && transition == null) {
                throw new AssertionError();
            }

            transition.startTransition(200);
        }
    }

    public void fadeOut() {
        if (highlighted) {
            dimmed = true;
            highlighted = false;
            TransitionDrawable transition = (TransitionDrawable) view.getBackground();

            if (!$assertionsOff && transition == null) {
                throw new AssertionError();
            }

            transition.reverseTransition(200);
        }
    }

    public boolean isSettled() {
        // Fresh: both flags false, so settled. After fadeIn only highlighted is set, so not
        // settled. After fadeOut only dimmed is set, so not settled. A second fadeIn sets both, so
        // settled again.
        return dimmed == highlighted;
    }
}
