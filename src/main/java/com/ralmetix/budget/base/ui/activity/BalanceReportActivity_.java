/*
 * Wires layout, views, menu and threads around BalanceReportActivity. onCreate loads the slide
 * animations and then sets the layout, and every setContentView overload binds filterView and
 * calls afterViews. The base loadReport and fetchReport call showReport and onLoadFailed as
 * overridable methods, so those calls land on the overrides here. The overrides post them to the
 * main-thread Handler, even when the base code is running on a background thread. The static call
 * methods reach the private super wrappers, so a task can run the base code without looping back
 * into the override that created it.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import java.util.List;

import unnamed.AltLayoutIds;
import unnamed.AnimResIds;
import unnamed.BalanceReportApplyFilterTask;
import unnamed.BalanceReportErrorTask;
import unnamed.BalanceReportFetchTask;
import unnamed.BalanceReportLauncher;
import unnamed.BalanceReportShowTask;
import unnamed.BalanceReportTask;
import unnamed.ViewIds;
import unnamed.LayoutIds;

/**
 * Load and fetch run in the background through BackgroundExecutor. Showing results, errors and the filter
 * are posted to the main thread. Each task comes back through a static call method and a private
 * super method, so the base code runs without re-entering these overrides.
 */
public final class BalanceReportActivity_ extends com.ralmetix.budget.base.ui.activity.BalanceReportActivity {

    /**
     * Created while the activity is being constructed on the main thread, so anything posted to it
     * runs on the main looper.
     */
    private Handler handler_ = new Handler();

    // entry points for the posted tasks, which run the base implementations
    public static void callApplyFilter(BalanceReportActivity_ activity_) {
        activity_.superApplyFilter();
    }

    public static void callOnLoadFailed(BalanceReportActivity_ activity_, String subtitle, String title) {
        activity_.superOnLoadFailed(subtitle, title);
    }

    public static void callShowReport(BalanceReportActivity_ activity_, List balances) {
        activity_.superShowReport(balances);
    }

    public static void callFetchReport(BalanceReportActivity_ activity_) {
        activity_.superFetchReport();
    }

    public static void callLoadReport(BalanceReportActivity_ activity_) {
        activity_.superLoadReport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The animations are loaded before setContentView because afterViews calls hideFilter,
        // which starts slideOutAnimation straight away.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_balance_report);
    }

    private void onPreCreate(Bundle savedInstanceState) {
        slideInAnimation = AnimationUtils.loadAnimation(this, AnimResIds.slide_top_enter);
        slideOutAnimation = AnimationUtils.loadAnimation(this, AnimResIds.slide_top_exit);
    }

    private void afterSetContentView() {
        filterView = ((View) findViewById(ViewIds.filter));
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload ends with view binding and afterViews, so calling setContentView again
        // would add the fragments again and start another load.
        afterSetContentView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, back is mapped to onBackPressed here, and the event is still
        // passed on to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the launcher for this subclass, which start in the base class uses.
     */
    public static BalanceReportLauncher createBuilder(Context context) {
        return new BalanceReportLauncher(context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(AltLayoutIds.activity_balance_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Items that super handles count as handled, and the ids below are not checked for them.
        if (!super.onOptionsItemSelected(item)) {
            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                navigateHome();
            } else if (itemId == ViewIds.menu_filter) {
                toggleFilter();
            } else {
                // Items that are not recognised return false.
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void showReport(List balances) {
        // Posted rather than run directly, because the base loadReport and fetchReport call this
        // from a background thread and Android views must be updated on the main thread.
        handler_.post(new BalanceReportShowTask(this, balances));
    }

    @Override
    public void onLoadFailed(String subtitle, String title) {
        handler_.post(new BalanceReportErrorTask(this, subtitle, title));
    }

    @Override
    public void applyFilter() {
        // Posted as well, so the base applyFilter, with its hideFilter and showProgress calls,
        // runs on the main thread.
        handler_.post(new BalanceReportApplyFilterTask(this));
    }

    @Override
    public void fetchReport() {
        // Only the query moves to the background, and its outcome comes back through the posted
        // showReport or onLoadFailed.
        BackgroundExecutor.execute(new BalanceReportFetchTask(this));
    }

    @Override
    public void loadReport() {
        BackgroundExecutor.execute(new BalanceReportTask(this));
    }

    private void superApplyFilter() {
        super.applyFilter();
    }

    private void superOnLoadFailed(String subtitle, String title) {
        super.onLoadFailed(subtitle, title);
    }

    private void superShowReport(List balances) {
        super.showReport(balances);
    }

    private void superFetchReport() {
        super.fetchReport();
    }

    private void superLoadReport() {
        super.loadReport();
    }
}
