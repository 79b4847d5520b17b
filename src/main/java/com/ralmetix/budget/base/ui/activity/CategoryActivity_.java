/*
 * Extends CategoryActivity with the Android wiring its fields depend on, in a fixed order: extras
 * are read before the superclass's onCreate runs, then the pager layout is set. Setting the layout
 * is what binds tabStrip and pager and starts afterViews. Work is split across threads.
 * loadCategories leaves the calling thread at once. showCategories and onLoadFailed only queue
 * tasks on handler_, so they may be called from a background thread while the view work happens on
 * handler_'s thread. Menu items and activity results are first offered to the superclass and only
 * then matched here.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.astuetz.PagerSlidingTabStrip;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import java.util.List;

import unnamed.AltLayoutIds;
import unnamed.CategoryIntentBuilder;
import unnamed.CategoryListTask;
import unnamed.CategoryStringsTask;
import unnamed.CategoryTask;
import unnamed.ViewIds;
import unnamed.LayoutIds;

/**
 * Wraps CategoryActivity. It reads intent extras, binds views, posts view updates to a Handler and
 * hands category loading to BackgroundExecutor.execute.
 */
public final class CategoryActivity_
    extends CategoryActivity
{

    /**
     * Created together with the activity, so it is bound to the Looper of the thread that
     * constructs it, which is the main thread when Android creates the activity. Posted tasks run
     * there one at a time, in posting order.
     */
    private Handler handler_ = new Handler();

    // Let the posted tasks reach the superclass implementations.
    public static void callSuperLoadCategories(CategoryActivity_ activity) {
        activity.superLoadCategories();
    }

    public static void callSuperOnLoadFailed(CategoryActivity_ activity, String errTitle, String errMsg) {
        activity.superOnLoadFailed(errTitle, errMsg);
    }

    public static void callSuperShowCategories(CategoryActivity_ activity, List categories) {
        activity.superShowCategories(categories);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that expenseMode and selectedCategoryId already hold the
        // caller's values when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This call reaches the overridden setContentView, which binds tabStrip and pager and then
        // calls afterViews. Anything that needs those fields has to come after this line.
        setContentView(LayoutIds.activity_view_pager);
    }

    private void init_(Bundle savedInstanceState) {
        readIntentExtras();
    }

    /**
     * Both widgets are looked up before afterViews is called, so afterViews can use them. An ID
     * missing from the layout leaves its field null.
     */
    private void bindViews() {
        this.tabStrip = ((PagerSlidingTabStrip) findViewById(ViewIds.tabs));
        this.pager = ((ViewPager) findViewById(ViewIds.view_pager));
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant binds again. Replacing the layout therefore refreshes
        // tabStrip and pager and runs afterViews a second time.
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The platform dispatches onBackPressed only from API level 5, so on older platforms the
        // first back key event (repeat count 0) is turned into an onBackPressed call here.
        // Held-key repeats are ignored, and every event still goes to super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static CategoryIntentBuilder intentBuilder(Context context) {
        return new CategoryIntentBuilder(context);
    }

    /**
     * Extras are copied only when the bundle exists and has the key. An absent key leaves the
     * field at its current value. A value of the wrong type is logged and also leaves the field
     * unchanged; for example, a categoryId sent as an Integer rather than a Long fails the Long
     * cast.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("com.ralmetix.budget.android.isExpense")) {
                try {
                    expenseMode = ((Boolean) extras_.get("com.ralmetix.budget.android.isExpense"));
                } catch (ClassCastException e) {
                    Log.e("CategoryActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("com.ralmetix.budget.android.categoryId")) {
                try {
                    selectedCategoryId = ((Long) extras_.get("com.ralmetix.budget.android.categoryId"));
                } catch (ClassCastException e) {
                    Log.e("CategoryActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again after setIntent keeps expenseMode and selectedCategoryId in
        // step with the newest intent.
        readIntentExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before the superclass callback runs, so the superclass already sees
        // these items.
        getSupportMenuInflater().inflate(AltLayoutIds.activity_category, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        // The superclass gets the first chance at the item. Only items it leaves unhandled reach
        // the checks below: menu_add_sub runs deleteSelected, home runs navigateHome, menu_edit
        // runs editSelected, and any other item returns false.
        if (super.onOptionsItemSelected(item)) {
            result_ = true;
        } else {
            if (item.getItemId() == ViewIds.menu_add_sub) {
                deleteSelected();
                result_ = true;
            } else {
                if (item.getItemId() == android.R.id.home) {
                    navigateHome();
                    result_ = true;
                } else {
                    if (item.getItemId() == ViewIds.menu_edit) {
                        editSelected();
                        result_ = true;
                    } else {
                        result_ = false;
                    }
                }
            }
        }
        return result_;
    }

    @Override
    public void onLoadFailed(final String err_title, final String err_msg) {
        // Returns as soon as the task is queued. The error display happens later on handler_'s
        // thread, whatever thread called this.
        handler_.post(new CategoryStringsTask(this, err_title, err_msg));
    }

    @Override
    public void showCategories(final List newIncomeCategories) {
        // Returns as soon as the task is queued. The list is shown later on handler_'s thread, not
        // on the caller's thread.
        handler_.post(new CategoryListTask(this, newIncomeCategories));
    }

    @Override
    public void loadCategories() {
        // Returns immediately, and the load runs on a BackgroundExecutor thread. Views must not be
        // touched from that thread, which is why showCategories and onLoadFailed are routed
        // through handler_.
        BackgroundExecutor.execute(new CategoryTask(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1011 is handled, and its result code is passed to onEditResult. Every
        // other request code stops after the superclass call.
        switch (requestCode) {
            case 1011:
                onEditResult(resultCode);
                break;
        }
    }

    /**
     * These private forwarders call the superclass bodies directly, which skips this class's
     * overrides. Calling loadCategories here instead would dispatch back to the override and hand
     * the work to the executor again.
     */
    private void superLoadCategories() {
        super.loadCategories();
    }

    private void superOnLoadFailed(String errTitle, String errMsg) {
        super.onLoadFailed(errTitle, errMsg);
    }

    private void superShowCategories(List categories) {
        super.showCategories(categories);
    }
}
