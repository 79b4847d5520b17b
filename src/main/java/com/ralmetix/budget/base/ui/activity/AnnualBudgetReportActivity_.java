/*
 * Wires AnnualBudgetReportActivity to Android. It binds the layout's views to the inherited fields
 * and then runs setup. It also moves the report's work between threads. loadReport runs on the
 * BackgroundExecutor, while showGraph and showError are posted to a main-thread Handler. Each
 * override hands its arguments to a runnable built with this activity; the static callSuper
 * methods give those runnables the base-class behaviour. The result is that the repository query
 * runs off the main thread and the chart is built on it.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import java.util.List;

import unnamed.AnnualBudgetReportActivityBuilder;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.ReportErrorRunnable;
import unnamed.ReportGraphRunnable;
import unnamed.ReportLoadRunnable;

public final class AnnualBudgetReportActivity_
    extends AnnualBudgetReportActivity
{

    /**
     * Created while the activity is constructed, so posted runnables run on the UI thread that
     * touches the chart views.
     */
    private Handler handler_ = new Handler();

    // Entry points for the posted runnables to reach the superclass implementations.
    public static void callSuperLoadReport(AnnualBudgetReportActivity_ activity, int year) {
        activity.superLoadReport(year);
    }

    public static void callSuperShowError(AnnualBudgetReportActivity_ activity, String subtitle, String title) {
        activity.superShowError(subtitle, title);
    }

    public static void callSuperShowGraph(AnnualBudgetReportActivity_ activity, List roundedAmounts, boolean planning) {
        activity.superShowGraph(roundedAmounts, planning);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // beforeCreate does nothing; only the layout set just after super.onCreate starts the view
        // binding and setup.
        beforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_annual_budget_report);
    }

    private void beforeCreate(Bundle savedInstanceState) {
    }

    private void afterSetContent() {
        // All five fields must be assigned before setup runs, because setup adds listeners to the
        // buttons and refreshYear uses the label, progress bar and container.
        yearLabel = ((TextView) findViewById(ViewIds.year_label));
        graphContainer = ((LinearLayout) findViewById(ViewIds.graph_container));
        nextButton = ((View) findViewById(ViewIds.next_btn));
        progressBar = ((ProgressBar) findViewById(ViewIds.progress_bar));
        previousButton = ((View) findViewById(ViewIds.previous_btn));
        setup();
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
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static AnnualBudgetReportActivityBuilder createIntentBuilder(Context context) {
        return new AnnualBudgetReportActivityBuilder(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // The home item starts MainActivity and returns true; other items return false.
            redirectIfNeeded();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void showGraph(final List roundedAmounts, final boolean planning) {
        // The base loadReport calls this from the background thread; posting it moves the chart
        // building and view changes onto the UI thread.
        handler_.post(new ReportGraphRunnable(this, roundedAmounts, planning));
    }

    @Override
    public void showError(final String subtitle, final String title) {
        // Error dialogs and the showContent call also have to run on the UI thread, so they are
        // posted the same way.
        handler_.post(new ReportErrorRunnable(this, subtitle, title));
    }

    @Override
    public void loadReport(final int year) {
        // Returns at once; each change of year starts a separate background load, so the UI thread
        // is never blocked by the query.
        BackgroundExecutor.execute(new ReportLoadRunnable(this, year));
    }

    private void superLoadReport(int year) {
        super.loadReport(year);
    }

    private void superShowError(String subtitle, String title) {
        super.showError(subtitle, title);
    }

    private void superShowGraph(List roundedAmounts, boolean planning) {
        super.showGraph(roundedAmounts, planning);
    }

}
