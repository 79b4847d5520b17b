/*
 * Shows a budget report as one list built from three sections: totals, categories and the
 * unaccounted remainder. afterViews shows the progress bar and calls loadReport, which runs the
 * report query. loadReport passes the query's three lists to showReport, or its error to
 * onLoadFailed. showReport adds a header before each non-empty section, or shows the empty label
 * when all three sections are empty, and then hides the progress bar.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import unnamed.ReportEntry;
import unnamed.BudgetReportItemAdapter;
import unnamed.BudgetReportTask;
import unnamed.CurrencyRepository;
import unnamed.BudgetRepository;
import unnamed.StringIds;

public class BudgetReportActivity extends com.ralmetix.budget.base.ui.activity.BaseActivity {
    //region fields
    ListView listView;

    ProgressBar progressBar;

    TextView emptyLabel;

    //endregion

    //region construction
    public static void start(Context context) {
        BudgetReportActivity_.createBuilder(context).launch();
    }
    //endregion 

    //region protected methods

    protected void onLoadFailed(String subtitle, String title) {
        if (!destroyed) {
            showErrorDialog(subtitle, title);
        }
    }


    protected void afterViews() {
        // enable the action bar home button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // showProgress needs progressBar, so the views must be bound before afterViews runs.
        showProgress();

        loadReport();
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void navigateHome() {
        MainActivity.start(this);
    }

    protected void loadReport() {
        BudgetReportTask report = new BudgetReportTask();
        BudgetRepository.injectInto(report);
        if (report.isValid()) {
            showReport(report.getSummaryItems(), report.getCategoryItems(), report.getRemainderItems());
        } else {
            onLoadFailed(report.getSubtitle(), report.getTitle());
        }
    }

    protected void showReport(List<ReportEntry> summaryItems, List<ReportEntry> categoryItems, List<ReportEntry> remainderItems) {
        // A result that arrives after onDestroy leaves the views untouched.
        if (destroyed) return;
        // Example: 2 summary entries, 0 category entries and 1 remainder entry give five rows: the
        // total header, the 2 entries, the unaccounted header and the 1 entry, while the empty
        // category section gets no header.
        if (summaryItems.isEmpty() && categoryItems.isEmpty() && remainderItems.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyLabel.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyLabel.setVisibility(View.GONE);
            BudgetReportItemAdapter adapter = new BudgetReportItemAdapter(this);
            String period = getPeriodLabel();
            if (!summaryItems.isEmpty()) {
                // Each header pairs the main currency code with the section title and has selected
                // set to true.
                ReportEntry currencyHeader = new ReportEntry(period, getString(StringIds.budget_total_label));
                currencyHeader.selected = true;
                adapter.add(currencyHeader);
                for (ReportEntry item : summaryItems) {
                    adapter.add(item);
                }
            }
            if (!categoryItems.isEmpty()) {
                ReportEntry categoriesHeader = new ReportEntry(period, getString(StringIds.categories_title));
                categoriesHeader.selected = true;
                adapter.add(categoriesHeader);
                for (ReportEntry item : categoryItems) {
                    adapter.add(item);
                }
            }
            if (!remainderItems.isEmpty()) {
                ReportEntry remainderHeader = new ReportEntry(period, getString(StringIds.unaccounted_title));
                remainderHeader.selected = true;
                adapter.add(remainderHeader);
                for (ReportEntry item : remainderItems) {
                    adapter.add(item);
                }
            }
            listView.setAdapter(adapter);
        }
        // Reached in both the empty and the filled case, so the progress bar is hidden either way.
        hideProgress();
    }

    private String getPeriodLabel() {
        // The header label is the main currency code from CurrencyRepository, not a date period.
        return CurrencyRepository.getInstance().getMainCurrencyCode();
    }

    //endregion 
}
