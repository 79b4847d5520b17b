/*
 * Wires layout, views, menu and threads around BudgetReportActivity. onCreate sets the layout, and
 * each setContentView overload binds the list, progress bar and empty label before calling
 * afterViews. loadReport goes to BackgroundExecutor, and the base loadReport then calls showReport
 * or onLoadFailed. The overrides of those two methods post the work to the main-thread Handler.
 * The static call methods run the base versions through the private super wrappers, so a posted
 * task does not land back in the override that posted it.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import java.util.List;

import unnamed.ReportEntry;
import unnamed.BudgetReportLauncher;
import unnamed.BudgetReportListsTask;
import unnamed.BudgetReportStringsTask;
import unnamed.BudgetReportLoadRunnable;
import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class BudgetReportActivity_ extends com.ralmetix.budget.base.ui.activity.BudgetReportActivity {

    /**
     * Built while the activity is constructed on the main thread, so posted tasks run there.
     */
    private Handler handler_ = new Handler();

    // entry points for the posted tasks, which run the base implementations
    public static void callLoadReport(BudgetReportActivity_ activity_) {
        activity_.superLoadReport();
    }

    public static void callOnLoadFailed(BudgetReportActivity_ activity_, String subtitle, String title) {
        activity_.superOnLoadFailed(subtitle, title);
    }

    public static void callShowReport(BudgetReportActivity_ activity_, List<ReportEntry> summaryItems, List<ReportEntry> categoriesItems, List<ReportEntry> remainderItems) {
        activity_.superShowReport(summaryItems, categoriesItems, remainderItems);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onPreCreate is empty for this screen, so nothing is prepared before super.onCreate.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_budget_report);
    }

    private void onPreCreate(Bundle savedInstanceState) {
    }

    private void afterSetContentView() {
        listView = ((ListView) findViewById(ViewIds.list));
        progressBar = ((ProgressBar) findViewById(ViewIds.progress_bar));
        // All three views are bound before afterViews, which shows the progress bar at once;
        // showReport later needs the list and the empty label.
        emptyLabel = ((TextView) findViewById(ViewIds.no_data_label));
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static BudgetReportLauncher createBuilder(Context context) {
        return new BudgetReportLauncher(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (!super.onOptionsItemSelected(item)) {
            // Home is the only item handled here, and any other item that super does not take
            // returns false.
            if (item.getItemId() == android.R.id.home) {
                navigateHome();
            } else {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void showReport(List<ReportEntry> summaryItems, List<ReportEntry> categoriesItems, List<ReportEntry> remainderItems) {
        // The three lists are carried unchanged to the main thread, where the base showReport
        // fills the adapter.
        handler_.post(new BudgetReportListsTask(this, summaryItems, categoriesItems, remainderItems));
    }

    @Override
    public void onLoadFailed(String subtitle, String title) {
        // Posted so the error dialog is built on the main thread, even when the failure is found
        // by the background query.
        handler_.post(new BudgetReportStringsTask(this, subtitle, title));
    }

    @Override
    public void loadReport() {
        // Runs the report query off the main thread, and its results come back only through the
        // posted overrides above.
        BackgroundExecutor.execute(new BudgetReportLoadRunnable(this));
    }

    private void superLoadReport() {
        super.loadReport();
    }

    private void superOnLoadFailed(String subtitle, String title) {
        super.onLoadFailed(subtitle, title);
    }

    private void superShowReport(List<ReportEntry> summaryItems, List<ReportEntry> categoriesItems, List<ReportEntry> remainderItems) {
        super.showReport(summaryItems, categoriesItems, remainderItems);
    }
}
