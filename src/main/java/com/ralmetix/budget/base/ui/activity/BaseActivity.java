/*
 * Base for the app's screens, adding analytics start and stop tracking, a PIN lock check and an
 * error dialog. onPause updates the shared lock timer. onResume asks whether the lock has expired
 * and, when a PIN is set, opens the main screen and closes this one. The volatile destroyed flag
 * is cleared in onCreate and set in onDestroy, so subclasses can skip UI work for results that
 * arrive from other threads after the screen is gone.
 */
package com.ralmetix.budget.base.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import com.google.analytics.tracking.android.EasyTracker;
import unnamed.BudgetApp;
import com.google.analytics.tracking.android.MapBuilder;
import unnamed.LockTimer;
import org.apache.commons.lang3.StringUtils;

public abstract class BaseActivity
        extends SherlockFragmentActivity {
    //region fields
    protected volatile boolean destroyed;
    //endregion

    //region lifecycle
    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker tracker = EasyTracker.getInstance((Context) this);
        // Tracking is skipped when no tracker instance is returned.
        if (tracker != null) {
            tracker.activityStart(this);
        }
    }

    @Override
    protected void onStop() {
        if (EasyTracker.getInstance((Context) this) != null) {
            EasyTracker.getInstance((Context) this).activityStop(this);
        }
        super.onStop();
    }


    @Override
    protected void onPause() {
        // Every pause updates the LockTimer singleton that onResume in any BaseActivity then
        // checks with isLockExpired.
        LockTimer.getInstance().updateTimestamp();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        redirectIfNeeded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
    //endregion

    //region protected methods
    private void redirectIfNeeded() {
        if (LockTimer.getInstance().isLockExpired()) {
            // Locked means a PIN is saved; with none (empty), the redirect is skipped.
            boolean loggedIn = !TextUtils.isEmpty(BudgetApp.getInstance().getPreferences().getPin().get());
            // When the lock has expired but no PIN is saved, the screen stays open.
            if (loggedIn) {
                goToMain();
            }
        }

    }


    protected void goToMain() {
        MainActivity.start(this);
        // finish removes this screen, so back does not return to it after the redirect.
        finish();
    }

    protected void showErrorDialog(String subtitle, String title) {
        // The dialog title is always the fixed text "Error", and only subtitle is shown, as an
        // empty message when subtitle is null.
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(StringUtils.defaultString(subtitle))
                .show();
        // title is never displayed; when it is non-null it is sent to analytics as the description
        // of a non-fatal exception.
        if (title != null) {
            EasyTracker tracker = EasyTracker.getInstance((Context) this);
            if (tracker != null) {
                tracker.send(MapBuilder.createException(title, false).build());
            }
        }

    }
    //endregion
}
