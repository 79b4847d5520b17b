/*
 * Lets the user set a pin made of nine indicators, or enter it again. redirectIfNeeded runs once
 * the views are bound. It sets the default result to RESULT_CANCELED, wraps pin0..pin8 in
 * PinCodeIndicator objects, and routes touches on pinsContainer through handlePinTouch, which
 * fades in the touched indicator. Outside edit mode, the saved pin string dims its indicators
 * first. submitPin accepts only when every indicator reports settled: in edit mode it stores the
 * highlighted indices, then resets the LockTimer and finishes with RESULT_OK.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import unnamed.BudgetApp;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.google.analytics.tracking.android.MapBuilder;
import unnamed.LockTimer;
import unnamed.PinCodeIndicator;
import unnamed.PinCodeTouchListener;
import unnamed.StringIds;
import unnamed.ViewIds;

public class PinCodeActivity extends BaseActivity {
    boolean editMode;
    LinearLayout pinsContainer;
    Button okButton;
    Button confirmButton;

    /**
     * Index i holds the indicator for view pin<i>; savePin and loadSavedPin use these indices as
     * the digits of the stored pin.
     */
    private PinCodeIndicator[] pinViews = new PinCodeIndicator[9];

    // Entry point for the touch listener of the pins container.
    public static void handlePinTouch(PinCodeActivity activity, int x, int y) {
        activity.handlePinTouch(x, y);
    }

    public static void startFromFragment(Fragment fragment, int requestCode) {
        Intent intent = PinCodeActivity_.builder(fragment.getActivity())
                .setEditMode(true)
                .build();
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForActivity(Activity activity, int requestCode) {
        Intent intent = PinCodeActivity_.builder(activity)
                .setEditMode(false)
                .build();
        activity.startActivityForResult(intent, requestCode);
    }

    protected void redirectIfNeeded() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Defaults the result to cancelled, so leaving by back or up reports failure unless
        // submitPin sets RESULT_OK.
        setResult(RESULT_CANCELED);
        pinViews[0] = new PinCodeIndicator((TextView) findViewById(ViewIds.pin0), null);
        pinViews[1] = new PinCodeIndicator((TextView) findViewById(ViewIds.pin1), null);
        pinViews[2] = new PinCodeIndicator((TextView) findViewById(ViewIds.pin2), null);
        pinViews[3] = new PinCodeIndicator((TextView) findViewById(ViewIds.pin3), null);
        pinViews[4] = new PinCodeIndicator((TextView) findViewById(ViewIds.pin4), null);
        pinViews[5] = new PinCodeIndicator((TextView) findViewById(ViewIds.pin5), null);
        pinViews[6] = new PinCodeIndicator((TextView) findViewById(ViewIds.pin6), null);
        pinViews[7] = new PinCodeIndicator((TextView) findViewById(ViewIds.pin7), null);
        pinViews[8] = new PinCodeIndicator((TextView) findViewById(ViewIds.pin8), null);
        pinsContainer.setOnTouchListener(new PinCodeTouchListener(this));
        // Only entry mode loads the saved pin; edit mode starts from untouched indicators.
        if (!editMode) {
            loadSavedPin();
        }
    }

    @TargetApi(11)
    protected void navigateUp() {
        MainActivity.start(this);
    }

    private void loadSavedPin() {
        BudgetApp app = BudgetApp.getInstance();
        String pin = app.getPreferences().getPin().get();
        // Each character is read as an indicator index; e.g. "058" dims indicators 0, 5 and 8.
        // getNumericValue gives -1 for non-digits, and '9' gives 9; both are outside 0..8 and are
        // skipped.
        for (int i = 0; i < pin.length(); i++) {
            try {
                Integer index = Character.getNumericValue(pin.charAt(i));
                if (index >= 0 && index < pinViews.length) {
                    pinViews[index].dimmed = true;
                }
            } catch (Exception e) {
                // A failure is reported as a non-fatal exception to EasyTracker, shown as a toast,
                // and ends the activity. finish does not break the loop, so later characters are
                // still processed.
                StandardExceptionParser reporter = new StandardExceptionParser(this, null);
                String trackingId = reporter.getDescription(Thread.currentThread().getName(), e);
                EasyTracker tracker = EasyTracker.getInstance((Context) this);
                if (tracker != null) {
                    tracker.send(MapBuilder.createException(trackingId, Boolean.FALSE).build());
                }
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                finish();
            }
        }
        okButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
    }

    public void resetPins() {
        okButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        for (PinCodeIndicator pinView : pinViews) {
            pinView.fadeOut();
        }
    }

    public void submitPin() {
        if (isPinFilled()) {
            if (editMode) {
                savePin();
            }
            LockTimer.getInstance().reset();
            setResult(RESULT_OK);
            finish();
        } else {
            // On failure every indicator is reset, so entry starts over.
            for (PinCodeIndicator pinView : pinViews) {
                pinView.reset();
            }
            Toast.makeText(this, StringIds.wrong_pin_code, Toast.LENGTH_SHORT).show();
        }
    }

    private void savePin() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pinViews.length; i++) {
            // Appends indices in ascending order; e.g. highlighted indicators 1, 4 and 7 store
            // "147".
            if (pinViews[i].highlighted) {
                sb.append(i);
            }
        }
        BudgetApp app = BudgetApp.getInstance();
        app.getPreferences().getPin().set(sb.toString());
        Toast.makeText(this, StringIds.pin_code_saved, Toast.LENGTH_SHORT).show();
    }

    private boolean isPinFilled() {
        boolean result = false;
        for (PinCodeIndicator pinView : pinViews) {
            // Returns false at the first unsettled indicator; the result is true only when all
            // nine are settled.
            if (!pinView.isSettled()) {
                return result;
            }
        }
        result = true;
        return result;
    }

    public void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void handlePinTouch(final int x, final int y) {
        for (PinCodeIndicator pinView : pinViews) {
            // Only the first indicator containing the point fades in, so overlapping bounds never
            // light two indicators at once.
            boolean pinClicked = pinView.contains(x, y);
            if (pinClicked) {
                pinView.fadeIn();
                break;
            }
        }
    }

    /**
     * The empty body means BaseActivity's goToMain behaviour does not run for this screen.
     */
    @Override
    protected void goToMain() {
    }
}
