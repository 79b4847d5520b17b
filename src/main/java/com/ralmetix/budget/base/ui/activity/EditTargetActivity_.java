/*
 * Binds the goal editor to its layout, its targetId extra and its threads. onCreate loads the
 * shake animation and reads the extra before super.onCreate. setContentView then binds seven views
 * and five click listeners and calls setupView, so setupView sees targetId and the bound views.
 * The load, update, create and delete requests run through BackgroundExecutor, while showTarget,
 * showError and finishOk are posted to handler_. The static call methods reach the parent
 * implementations directly, bypassing the overrides in this class.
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
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import com.ralmetix.budget.base.data.model.DbTarget;

import unnamed.AnimResIds;
import unnamed.EditTargetIntentBuilder;
import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class EditTargetActivity_ extends EditTargetActivity {

    /**
     * Bound to the Looper of the thread that constructs the activity. For an activity the
     * framework creates, that is the main thread.
     */
    private Handler handler_ = new Handler();

    // Entry points for the EditTarget* tasks to reach the superclass implementations.
    public static void callFinishOk(EditTargetActivity_ activity) {
        // Runs the parent's finishOk on the calling thread, without the post done by the override
        // below.
        activity.superFinishOk();
    }

    public static void callLoadTarget(EditTargetActivity_ activity, long targetId) {
        // super.loadTarget is called directly, so the repository request runs on the caller's
        // thread. Its reply still goes through this class's showTarget or showError and is posted.
        activity.superLoadTarget(targetId);
    }

    public static void callUpdateTarget(EditTargetActivity_ activity, long targetId, String name, String description, String currency, double amount) {
        activity.superUpdateTarget(targetId, name, description, currency, amount);
    }

    public static void callShowTarget(EditTargetActivity_ activity, DbTarget target) {
        activity.superShowTarget(target);
    }

    public static void callShowError(EditTargetActivity_ activity, String subtitle, String title) {
        activity.superShowError(subtitle, title);
    }

    public static void callCreateTarget(EditTargetActivity_ activity, String name, String description, String currency, double amount) {
        activity.superCreateTarget(name, description, currency, amount);
    }

    public static void callDeleteTarget(EditTargetActivity_ activity, long targetId) {
        activity.superDeleteTarget(targetId);
    }

    /**
     * These private methods hold the super calls that the static call methods above forward to.
     */
    private void superFinishOk() {
        super.finishOk();
    }

    private void superLoadTarget(long targetId) {
        super.loadTarget(targetId);
    }

    private void superUpdateTarget(long targetId, String name, String description, String currency, double amount) {
        super.updateTarget(targetId, name, description, currency, amount);
    }

    private void superShowTarget(DbTarget target) {
        super.showTarget(target);
    }

    private void superShowError(String subtitle, String title) {
        super.showError(subtitle, title);
    }

    private void superCreateTarget(String name, String description, String currency, double amount) {
        super.createTarget(name, description, currency, amount);
    }

    private void superDeleteTarget(long targetId) {
        super.deleteTarget(targetId);
    }

    @Override
    public void finishOk() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                // The parent checks destroyed on the handler thread, so a save that completes
                // after the screen closed calls neither setResult nor finish.
                EditTargetActivity_.super.finishOk();
            }

        });
    }

    /**
     * The parent's load, update, create and delete each run inside a Runnable given to BackgroundExecutor.execute. Only
     * their results are posted back through handler_.
     */
    @Override
    public void loadTarget(final long targetId) {
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                // The parent's reply reaches showTarget or showError below and is posted to
                // handler_.
                EditTargetActivity_.super.loadTarget(targetId);
            }

        });
    }

    @Override
    public void updateTarget(final long targetId, final String name, final String description, final String currency, final double amount) {
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                EditTargetActivity_.super.updateTarget(targetId, name, description, currency, amount);
            }

        });
    }

    @Override
    public void showTarget(final DbTarget target) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                // The parent writes the fields, sets the title and calls showData here, on
                // handler_'s thread.
                EditTargetActivity_.super.showTarget(target);
            }

        });
    }

    @Override
    public void showError(final String subtitle, final String title) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                // The parent shows the dialog and brings the form back here, on handler_'s thread.
                EditTargetActivity_.super.showError(subtitle, title);
            }

        });
    }

    @Override
    public void createTarget(final String name, final String description, final String currency, final double amount) {
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                // Success comes back through finishOk and failure through showError; both are
                // posted.
                EditTargetActivity_.super.createTarget(name, description, currency, amount);
            }

        });
    }

    @Override
    public void deleteTarget(final long targetId) {
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                // A failure reaches the posted showError. A success goes to the parent's
                // finishDeleted.
                EditTargetActivity_.super.deleteTarget(targetId);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate; binding the views and running setupView happen inside this
        // call.
        setContentView(LayoutIds.activity_edit_target);
    }

    private void init_(Bundle savedInstanceState) {
        // Loaded once and reused by validate for both the name field and the amount view.
        shakeAnimation = AnimationUtils.loadAnimation(this, AnimResIds.shake);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView form is overridden, so the views are bound and setupView runs
        // whichever form is used.
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    private void afterSetContentView_() {
        // The casts expect EditText and TextView widgets at these ids. deleteButton, progressView
        // and dataLayout stay plain Views because only their visibility is changed.
        commentInput = ((EditText) findViewById(ViewIds.comment_edit));
        deleteButton = findViewById(ViewIds.delete_btn);
        progressView = findViewById(ViewIds.progress_bar);
        dataLayout = findViewById(ViewIds.data_layout);
        nameInput = ((EditText) findViewById(ViewIds.name_edit));
        sumView = ((TextView) findViewById(ViewIds.sum));
        currencyView = ((TextView) findViewById(ViewIds.currency));
        {
            View view = findViewById(ViewIds.save);
            // A listener is attached only when its view is found. A missing id leaves that action
            // unreachable instead of failing here.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditTargetActivity_.this.save();
                    }

                });
            }
        }
        {
            View view = findViewById(ViewIds.currency_group);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditTargetActivity_.this.currency_group();
                    }

                });
            }
        }
        {
            View view = findViewById(ViewIds.sum_group);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditTargetActivity_.this.sum();
                    }

                });
            }
        }
        {
            View view = findViewById(ViewIds.cancel);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditTargetActivity_.this.cancel();
                    }

                });
            }
        }
        {
            View view = findViewById(ViewIds.delete_btn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditTargetActivity_.this.delete_btn();
                    }

                });
            }
        }
        // Must follow the bindings above, because setupView formats into sumView, sets
        // currencyView and toggles deleteButton, progressView and dataLayout.
        setupView();
    }

    /**
     * On a first, non-repeated BACK press while SdkVersionHelper.getSdkInt() is below 5, onBackPressed runs here and
     * super still receives the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static EditTargetIntentBuilder intent(Context context) {
        // startForFragment uses the builder without targetId, and startForActivity adds it.
        return new EditTargetIntentBuilder(context);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, targetId stays -1 and the screen creates a new goal.
        if (extras_ != null) {
            if (extras_.containsKey("com.ralmetix.budget.android.targetId")) {
                try {
                    // The id must be stored as a long. An int extra such as 7 is boxed as Integer,
                    // fails the Long cast, is logged and leaves targetId unchanged.
                    targetId = (Long) extras_.get("com.ralmetix.budget.android.targetId");
                } catch (ClassCastException e) {
                    Log.e("EditTargetActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only targetId is refreshed. setupView does not run again, so the form keeps the goal
        // loaded earlier.
        injectExtras_();
    }

    /**
     * Home goes to redirectIfNeeded only when super.onOptionsItemSelected(item) did not handle it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled_ = true;
        if (!super.onOptionsItemSelected(item)) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    // In this class's parent, redirectIfNeeded starts MainActivity.
                    redirectIfNeeded();
                    break;
                default:
                    handled_ = false;
                    break;
            }
        }
        return handled_;
    }

}
