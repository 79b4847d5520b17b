/*
 * Wires AddTransferActivity to Android. Before super.onCreate it reads the operationText extra,
 * then sets the container layout, which triggers setupContent. It adds the menu with a delete
 * item. The delete work runs off the main thread, and its follow-up calls (showError,
 * finishAfterDelete) are posted back to the main thread. Posted runnables get the base-class
 * behaviour through the static callSuper methods, which reach the private super-delegating
 * methods.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import unnamed.AddTransferActivityBuilder;
import unnamed.AltLayoutIds;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.TransferDeleteRunnable;
import unnamed.TransferDeletedRunnable;
import unnamed.TransferErrorRunnable;

public final class AddTransferActivity_
    extends AddTransferActivity
{

    /**
     * The Handler is created while the activity is constructed, so it is bound to that thread's
     * looper; runnables posted to it run on the UI thread.
     */
    private Handler handler_ = new Handler();

    // Entry points for the posted runnables to reach the superclass implementations.
    public static void callSuperDeleteTransfer(AddTransferActivity_ activity) {
        activity.superDeleteTransfer();
    }

    public static void callSuperShowError(AddTransferActivity_ activity, String subtitle, String title) {
        activity.superShowError(subtitle, title);
    }

    public static void callSuperFinishAfterDelete(AddTransferActivity_ activity, boolean invalid) {
        activity.superFinishAfterDelete(invalid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // operationText has to be set before setContentView, because setContentView runs
        // setupContent, which parses that text.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fragment_container);
    }

    private void initInjections(Bundle savedInstanceState) {
        injectExtras();
    }

    private void afterSetContent() {
        setupContent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContent();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContent();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the first back press to onBackPressed on platforms before API level 5, which do
        // not call it themselves.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static AddTransferActivityBuilder createIntentBuilder(Context context) {
        return new AddTransferActivityBuilder(context);
    }

    /**
     * Returns its argument unchanged; the String cast below is applied to the result.
     */
    private Object identity(Object obj) {
        return obj;
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // If the key is absent or the value is not a String, operationText keeps its previous
            // value; a wrong type is logged.
            if (extras_.containsKey("com.ralmetix.budget.android.operationText")) {
                try {
                    operationText = ((String)identity(extras_.get("com.ralmetix.budget.android.operationText")));
                } catch (ClassCastException e) {
                    Log.e("AddTransferActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads operationText from the new intent. The transfer that setupContent has already
        // parsed is not re-read here.
        injectExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is inflated before the base class adds its own items.
        getSupportMenuInflater().inflate(AltLayoutIds.activity_add_transfer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        int itemId_ = item.getItemId();
        // Delete opens the confirm dialog and home starts MainActivity; both return true. Any
        // other item returns false.
        if (itemId_ == ViewIds.menu_delete) {
            showDeleteConfirm();
        } else {
            if (itemId_ == android.R.id.home) {
                redirectIfNeeded();
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void showError(final String subtitle, final String title) {
        // May be called from the background thread; the dialog work is moved onto the UI thread
        // through handler_.
        handler_.post(new TransferErrorRunnable(this, subtitle, title));
    }

    @Override
    public void finishAfterDelete(final boolean invalid) {
        // Like showError, the toast or finish happens on the UI thread no matter which thread
        // calls this.
        handler_.post(new TransferDeletedRunnable(this, invalid));
    }

    @Override
    public void deleteTransfer() {
        // Returns at once; the repository work in the base deleteTransfer runs on the
        // BackgroundExecutor, never on the UI thread.
        BackgroundExecutor.execute(new TransferDeleteRunnable(this));
    }

    private void superDeleteTransfer() {
        super.deleteTransfer();
    }

    private void superShowError(String subtitle, String title) {
        super.showError(subtitle, title);
    }

    private void superFinishAfterDelete(boolean invalid) {
        super.finishAfterDelete(invalid);
    }

}
