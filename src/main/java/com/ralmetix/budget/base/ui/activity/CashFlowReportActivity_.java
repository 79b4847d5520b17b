/*
 * Wires layout, menu and threads around CashFlowReportActivity. onCreate loads the slide
 * animations and then sets the layout, and each setContentView overload binds filterView and calls
 * afterViews. loadReport, fetchReport and writeCsv go to BackgroundExecutor, while showReport,
 * onLoadFailed, showSavedMessage and applyFilter are posted to the main-thread Handler. The base
 * query and write code calls these overridable methods, so its results and errors reach the main
 * thread. The static call methods run the base versions through the private super wrappers, so a
 * task does not re-enter the override that created it.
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

import java.io.File;

import unnamed.AltLayoutIds;
import unnamed.AnimResIds;
import unnamed.CashFlowApplyFilterTask;
import unnamed.CashFlowFileTask;
import unnamed.CashFlowFilterTask;
import unnamed.CashFlowItemTask;
import unnamed.CashFlowLauncher;
import unnamed.CashFlowReloadTask;
import unnamed.CashFlowReport;
import unnamed.CashFlowStringsTask;
import unnamed.CashFlowSavedTask;
import unnamed.CashFlowFilter;
import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class CashFlowReportActivity_ extends com.ralmetix.budget.base.ui.activity.CashFlowReportActivity {

    /**
     * Constructed with the activity on the main thread, so everything posted to it runs there.
     */
    private Handler handler_ = new Handler();

    // entry points for the posted tasks, which run the base implementations
    public static void callShowSavedMessage(CashFlowReportActivity_ activity_) {
        activity_.superShowSavedMessage();
    }

    public static void callShowReport(CashFlowReportActivity_ activity_, CashFlowReport report) {
        activity_.superShowReport(report);
    }

    public static void callFetchReport(CashFlowReportActivity_ activity_, CashFlowFilter dateRange) {
        activity_.superFetchReport(dateRange);
    }

    public static void callWriteCsv(CashFlowReportActivity_ activity_, File dstFile, CashFlowReport report) {
        activity_.superWriteCsv(dstFile, report);
    }

    public static void callOnLoadFailed(CashFlowReportActivity_ activity_, String subtitle, String title) {
        activity_.superOnLoadFailed(subtitle, title);
    }

    public static void callApplyFilter(CashFlowReportActivity_ activity_) {
        activity_.superApplyFilter();
    }

    public static void callLoadReport(CashFlowReportActivity_ activity_) {
        activity_.superLoadReport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The animations must exist before setContentView, since afterViews calls hideFilter
        // straight away.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_cash_flow_report);
    }

    private void onPreCreate(Bundle savedInstanceState) {
        slideOutAnimation = AnimationUtils.loadAnimation(this, AnimResIds.slide_top_exit);
        slideInAnimation = AnimationUtils.loadAnimation(this, AnimResIds.slide_top_enter);
    }

    private void afterSetContentView() {
        filterView = ((View) findViewById(ViewIds.filter));
        // filterView is bound first because afterViews hides it immediately.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload ends in afterViews, so each setContentView call adds the fragments again
        // and starts another load.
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
        // On SDK levels below 5, back is mapped to onBackPressed, and the event still goes to
        // super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static CashFlowLauncher createBuilder(Context context) {
        return new CashFlowLauncher(context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(AltLayoutIds.activity_cash_flow_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Items that super handles count as handled and skip the ids below.
        if (!super.onOptionsItemSelected(item)) {
            int itemId = item.getItemId();
            if (itemId == ViewIds.menu_filter) {
                toggleFilter();
            } else if (itemId == ViewIds.menu_csv) {
                // The menu item only opens the chooser, and the file itself is written by writeCsv
                // on a background thread.
                exportCsv();
            } else if (itemId == android.R.id.home) {
                navigateHome();
            } else {
                // Items that are not recognised report false.
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void showReport(CashFlowReport report) {
        // The base loadReport and fetchReport call this from a background thread, and posting it
        // keeps the fragment update on the main thread.
        handler_.post(new CashFlowItemTask(this, report));
    }

    @Override
    public void onLoadFailed(String subtitle, String title) {
        // Also reached when a background write in writeCsv fails, so the dialog is built on the
        // main thread in that case too.
        handler_.post(new CashFlowStringsTask(this, subtitle, title));
    }

    @Override
    public void showSavedMessage() {
        // Called from the background writeCsv, so the toast is posted to the main thread.
        handler_.post(new CashFlowSavedTask(this));
    }

    @Override
    public void applyFilter() {
        handler_.post(new CashFlowApplyFilterTask(this));
    }

    @Override
    public void fetchReport(CashFlowFilter dateRange) {
        // The filter object is passed by reference, so the query sees any changes made to it
        // before the task runs.
        BackgroundExecutor.execute(new CashFlowFilterTask(this, dateRange));
    }

    @Override
    public void loadReport() {
        BackgroundExecutor.execute(new CashFlowReloadTask(this));
    }

    @Override
    public void writeCsv(File dstFile, CashFlowReport report) {
        // dstFile and report are carried into the task, so the CSV is built and written off the
        // main thread.
        BackgroundExecutor.execute(new CashFlowFileTask(this, dstFile, report));
    }

    private void superShowSavedMessage() {
        super.showSavedMessage();
    }

    private void superShowReport(CashFlowReport report) {
        super.showReport(report);
    }

    private void superFetchReport(CashFlowFilter dateRange) {
        super.fetchReport(dateRange);
    }

    private void superWriteCsv(File dstFile, CashFlowReport report) {
        super.writeCsv(dstFile, report);
    }

    private void superOnLoadFailed(String subtitle, String title) {
        super.onLoadFailed(subtitle, title);
    }

    private void superApplyFilter() {
        super.applyFilter();
    }

    private void superLoadReport() {
        super.loadReport();
    }
}
