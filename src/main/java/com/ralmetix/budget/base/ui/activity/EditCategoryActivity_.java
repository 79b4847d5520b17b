/*
 * Wires the category editor to its layout, its intent extras and its threads. onCreate loads the
 * shake animation and reads the extras before super.onCreate. setContentView then binds the views
 * and click listeners and calls setupView, so setupView sees title, isExpense and categoryId
 * already set. loadCategory, createCategory and updateCategory hand the parent's work to
 * BackgroundExecutor. showCategory, showError and both result handlers post the parent's version
 * to handler_, so the view changes made by the replies run on that handler's thread.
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
import android.widget.ImageView;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import unnamed.AnimResIds;
import unnamed.EditCategoryIntentBuilder;
import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class EditCategoryActivity_ extends EditCategoryActivity {

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it is
     * bound to that thread's Looper. For an activity the framework creates, that is the main
     * thread.
     */
    private Handler handler_ = new Handler();

    /**
     * The parent's request runs inside the Runnable given to BackgroundExecutor.execute. Its results come back through
     * the overridden show and handle methods below, which post to handler_.
     */
    @Override
    public void loadCategory() {
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                // The parent's request code calls showCategory or showError on this object, so the
                // reply lands in the posting overrides below.
                EditCategoryActivity_.super.loadCategory();
            }

        });
    }

    @Override
    public void showCategory(final int icon, final String name) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                // Runs on handler_'s thread, where the parent checks destroyed before writing
                // nameInput and iconView.
                EditCategoryActivity_.super.showCategory(icon, name);
            }

        });
    }

    @Override
    public void showError(final String subtitle, final String title) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                EditCategoryActivity_.super.showError(subtitle, title);
            }

        });
    }

    @Override
    public void handleCreateResult(final boolean alreadyExists) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                // On handler_'s thread the parent chooses between the duplicate toast and
                // finishing with RESULT_OK.
                EditCategoryActivity_.super.handleCreateResult(alreadyExists);
            }

        });
    }

    @Override
    public void createCategory(final int icon, final String name) {
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                // ok returns as soon as this is queued. The screen stays open until
                // handleCreateResult or showError is delivered.
                EditCategoryActivity_.super.createCategory(icon, name);
            }

        });
    }

    @Override
    public void updateCategory(final int icon, final String name) {
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                // A duplicate or a change comes back through handleUpdateResult below, and a
                // failure through showError; both are posted.
                EditCategoryActivity_.super.updateCategory(icon, name);
            }

        });
    }

    @Override
    public void handleUpdateResult(final boolean isDuplicate) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                EditCategoryActivity_.super.handleUpdateResult(isDuplicate);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate, so the animation and extras are in place first.
        // setContentView, which follows super.onCreate, then binds the views and runs setupView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_edit_category);
    }

    private void init_(Bundle savedInstanceState) {
        // Loaded once here and reused by ok each time the name is empty.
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
        // The casts expect an EditText at name and an ImageView at icon. Any other widget type
        // throws ClassCastException here.
        nameInput = ((EditText) findViewById(ViewIds.name));
        iconView = ((ImageView) findViewById(ViewIds.icon));
        {
            View view = findViewById(ViewIds.icon);
            // A listener is attached only when its view is found. A layout without that id leaves
            // the action unreachable instead of failing here.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditCategoryActivity_.this.icon();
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
                        EditCategoryActivity_.this.cancel();
                    }

                });
            }
        }
        {
            View view = findViewById(ViewIds.ok);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        EditCategoryActivity_.this.ok();
                    }

                });
            }
        }
        // Comes last because setupView, and the load it can start, write into nameInput and
        // iconView bound above.
        setupView();
    }

    /**
     * On a first, non-repeated BACK press while SdkVersionHelper.getSdkInt() is below 5, onBackPressed runs here and
     * the event is still passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static EditCategoryIntentBuilder intent(Context context) {
        // Callers chain the builder's setters, as startForFragment and startForActivity do, and
        // then call build.
        return new EditCategoryIntentBuilder(context);
    }

    private void injectExtras_() {
        // A field is overwritten only when its key is present. With no extras at all, every field
        // keeps its value, so categoryId stays -1 and the screen creates a new category.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("com.ralmetix.budget.android.isExpense")) {
                try {
                    // An extra stored as another type lands in the catch, and isExpense keeps its
                    // previous value.
                    isExpense = (Boolean) extras_.get("com.ralmetix.budget.android.isExpense");
                } catch (ClassCastException e) {
                    Log.e("EditCategoryActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("com.ralmetix.budget.android.categoryId")) {
                try {
                    // The id must be stored as a long. An int extra such as 5 is boxed as Integer,
                    // fails the Long cast, is logged and leaves categoryId at -1.
                    categoryId = (Long) extras_.get("com.ralmetix.budget.android.categoryId");
                } catch (ClassCastException e) {
                    Log.e("EditCategoryActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("com.ralmetix.budget.android.title")) {
                try {
                    // cast_ returns the value unchanged, so the String cast on this line is the
                    // actual type check.
                    title = (String) cast_(extras_.get("com.ralmetix.budget.android.title"));
                } catch (ClassCastException e) {
                    Log.e("EditCategoryActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the new intent. setupView does not run again, so the form keeps
        // what it showed before.
        injectExtras_();
    }

    private Object cast_(Object value) {
        return value;
    }

    /**
     * Home is only handled here when super.onOptionsItemSelected(item) returned false; any other id returns false.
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
