/*
 * Shows a cash-flow report for the current period, with a sliding filter panel and CSV export.
 * afterViews adds the filter and content fragments, hides the filter and calls loadReport.
 * loadReport sets the period dates and every account name on the shared filter and then loads the
 * transfer summary. showReport stores the result in report, clears loading and hands both the
 * report and the filter to the content fragment. applyFilter reruns only the summary query through
 * fetchReport. exportCsv needs a stored report and opens a file chooser with a CashFlowFileSaver
 * callback, and writeCsv formats the filter's dates, builds the CSV text and writes it to a file.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbAccount;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import unnamed.AccountsLoader;
import unnamed.CashFlowFileSaver;
import unnamed.CashFlowReport;
import unnamed.CashFlowReportFilterFragmentBase;
import unnamed.CashFlowReportFragment;
import unnamed.CashFlowReportFragmentBase;
import unnamed.CsvReportBuilder;
import unnamed.CashFlowFilter;
import unnamed.DateRanges;
import unnamed.ChooseFileFragmentBase;
import org.apache.commons.io.FileUtils;
import unnamed.ViewIds;
import unnamed.BudgetRepository;
import unnamed.StringIds;
import unnamed.TransferSummaryLoader;

public class CashFlowReportActivity extends com.ralmetix.budget.base.ui.activity.BaseActivity {

    //region fields
    public final CashFlowFilter filter = new CashFlowFilter();

    Animation slideInAnimation;

    private CashFlowReportFragmentBase contentFragment;

    View filterView;

    Animation slideOutAnimation;

    /**
     * Null until the first successful showReport, which lets exportCsv tell whether there is
     * anything to export; getReport also reads it.
     */
    private CashFlowReport report;
    private boolean loading;
    //endregion

    //region construction
    public static CashFlowReport getReport(CashFlowReportActivity activity) {
        // Static accessor for the last report shown, which is null before any load succeeds.
        return activity.report;
    }

    public static void start(Context context) {
        // Launches the CashFlowReportActivity_ subclass, which moves the queries and the file
        // writing to background threads.
        CashFlowReportActivity_.createBuilder(context).launch();
    }
    //endregion

    //region lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading = false;
    }
    //endregion

    //region protected methods

    protected void onLoadFailed(String subtitle, String title) {
        // loading is cleared even after onDestroy, and only the UI work is guarded by destroyed.
        loading = false;
        if (!destroyed) {
            contentFragment.hideProgressBar();
            showErrorDialog(subtitle, title);
        }
    }

    protected void afterViews() {
        // enable the action bar home button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CashFlowReportFilterFragmentBase filterFragment = CashFlowReportFilterFragmentBase.newInstance();
        getSupportFragmentManager().beginTransaction().add(ViewIds.filter, filterFragment).commit();
        contentFragment = CashFlowReportFragment.builder();
        getSupportFragmentManager().beginTransaction().add(ViewIds.content, contentFragment).commit();
        // hideFilter needs filterView and slideOutAnimation, which the subclass sets before
        // afterViews runs.
        hideFilter();
        contentFragment.showProgressBar();

        loadReport();
    }

    protected void loadReport() {
        loading = true;
        Pair<Date, Date> range = DateRanges.getCurrentPeriodRange();
        this.filter.setStartDate(range.first);
        this.filter.setEndDate(range.second);
        AccountsLoader accountsResponse = new AccountsLoader();
        BudgetRepository.injectInto(accountsResponse);
        // A failed account load ends the run here, without querying transfers.
        if (!accountsResponse.isValid()) {
            onLoadFailed(accountsResponse.getSubtitle(), accountsResponse.getTitle());
        } else {
            // Every account name is appended to the filter, so the first report covers all
            // accounts.
            for (DbAccount account : accountsResponse.getResult()) {
                this.filter.accountNames.add(account.getName());
            }
            TransferSummaryLoader transferSummaryLoader = new TransferSummaryLoader(this.filter);
            BudgetRepository.injectInto(transferSummaryLoader);
            if (transferSummaryLoader.isValid()) {
                showReport(transferSummaryLoader.getSummary());
            } else {
                onLoadFailed(transferSummaryLoader.getSubtitle(), transferSummaryLoader.getTitle());
            }
        }
    }

    protected void toggleFilter() {
        // Ignored while loading, which lasts from loadReport until a report or an error is
        // handled.
        if (loading) return;
        if (filterView.getVisibility() == View.VISIBLE) {
            hideFilter();
        } else {
            showFilter();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void navigateHome() {
        MainActivity.start(this);
    }
    //endregion 

    //region public methods
    private void showFilter() {
        filterView.startAnimation(slideInAnimation);
        filterView.setVisibility(View.VISIBLE);
    }

    public void applyFilter() {
        if (loading) return;
        hideFilter();
        contentFragment.showProgressBar();
        // The activity's own filter is passed, so the query uses its current dates and account
        // names without resetting them.
        fetchReport(this.filter);
    }

    public void hideFilter() {
        filterView.startAnimation(slideOutAnimation);
        filterView.setVisibility(View.GONE);
    }

    public void fetchReport(CashFlowFilter dateRange) {
        TransferSummaryLoader transferSummaryLoader = new TransferSummaryLoader(dateRange);
        BudgetRepository.injectInto(transferSummaryLoader);
        if (transferSummaryLoader.isValid()) {
            showReport(transferSummaryLoader.getSummary());
        } else {
            onLoadFailed(transferSummaryLoader.getSubtitle(), transferSummaryLoader.getTitle());
        }
    }

    protected void showReport(CashFlowReport report) {
        if (!destroyed) {
            // Stored before the fragment is updated, so exportCsv works with the report that is
            // being shown.
            this.report = report;
            loading = false;
            contentFragment.hideProgressBar();
            contentFragment.applyFilter(report, this.filter);
        }
    }

    protected void exportCsv() {
        if (this.report == null) {
            // Until a report has been shown there is nothing to write, so a short toast appears
            // instead of the chooser.
            Toast.makeText(this, StringIds.report_is_not_prepared, Toast.LENGTH_SHORT).show();
        } else {
            // "report.csv" is the file name the chooser is given.
            ChooseFileFragmentBase chooserDialog = ChooseFileFragmentBase.newInstance("report.csv", null);
            chooserDialog.setCallback(new CashFlowFileSaver(this));
            chooserDialog.show(getSupportFragmentManager(), "dialog");
        }

    }

    public void writeCsv(File dstFile, CashFlowReport report) {
        // The interval comes from the current filter dates, formatted with both date and year, and
        // not from the report argument.
        String interval = DateUtils.formatDateRange(this, this.filter.getStartDate().getTime(), this.filter.getEndDate().getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        CsvReportBuilder builder = new CsvReportBuilder(this, report, interval);
        builder.build();
        String text = builder.getText();
        try {
            // Written as UTF-8, replacing whatever the file held before.
            FileUtils.writeStringToFile(dstFile, text, "UTF-8");
            showSavedMessage();
        } catch (IOException e) {
            // A write failure reuses the load error path, with the exception message as both the
            // dialog text and the analytics title.
            onLoadFailed(e.getMessage(), e.getMessage());
        }
    }

    protected void showSavedMessage() {
        // Skipped after onDestroy, since the write can finish after the screen is gone.
        if (!destroyed) {
            Toast.makeText(this, StringIds.report_was_saved, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isLoading() {
        return loading;
    }
    //endregion 

}
