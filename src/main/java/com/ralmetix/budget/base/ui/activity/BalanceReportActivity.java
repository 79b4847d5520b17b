/*
 * Shows a balance-history report for the current period, with a filter panel that slides in and
 * out. afterViews adds the filter and content fragments, hides the filter and calls loadReport.
 * loadReport fills the shared CashFlowFilter with the period dates and every account name, then
 * loads balances and passes them to showReport, or passes the error to onLoadFailed. Later runs go
 * from applyFilter to fetchReport and then to the same two methods. The loading flag is set by
 * loadReport and cleared when a result or error is shown, and toggleFilter and applyFilter do
 * nothing while it is set.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;

import com.ralmetix.budget.base.data.model.DbAccount;

import java.util.Date;
import java.util.List;

import unnamed.AccountsLoader;
import unnamed.BalanceHistoryLoader;
import unnamed.BalanceReportFilterBase;
import unnamed.BalanceReportFragment;
import unnamed.CashFlowFilter;
import unnamed.DateRanges;
import unnamed.ViewIds;
import unnamed.BudgetRepository;

public class BalanceReportActivity extends com.ralmetix.budget.base.ui.activity.BaseActivity {

    //region fields
    public CashFlowFilter filter = new CashFlowFilter();

    Animation slideInAnimation;

    private BalanceReportFragment contentFragment;

    View filterView;

    Animation slideOutAnimation;

    private boolean loading;
    //endregion 

    //region construction
    public static void start(Context context) {
        // Launches the BalanceReportActivity_ subclass, whose overrides move the queries to a
        // background thread and the result handling to the main thread.
        BalanceReportActivity_.createBuilder(context).launch();
    }
    //endregion

    //region lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before the subclass calls setContentView, which is the call that triggers
        // afterViews and the first load.
        loading = false;
    }
    //endregion

    //region protected methods

    protected void onLoadFailed(String subtitle, String title) {
        // A result can arrive after the activity is gone, so all of this is skipped once onDestroy
        // has run, and loading then stays true.
        if (!destroyed) {
            loading = false;
            contentFragment.hideProgress();
            showErrorDialog(subtitle, title);
        }
    }

    protected void afterViews() {
        // enable the action bar home button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        BalanceReportFilterBase filterFragment = BalanceReportFilterBase.createFragment();
        getSupportFragmentManager().beginTransaction().add(ViewIds.filter, filterFragment).commit();
        contentFragment = BalanceReportFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(ViewIds.content, contentFragment).commit();
        // hideFilter starts slideOutAnimation on filterView, so both must be set before afterViews
        // runs.
        hideFilter();
        contentFragment.showProgress();

        loadReport();
    }

    protected void loadReport() {
        loading = true;
        // first is the start date of the current period and second is its end date.
        Pair<Date, Date> range = DateRanges.getCurrentPeriodRange();
        this.filter.setStartDate(range.first);
        this.filter.setEndDate(range.second);
        AccountsLoader accountsResponse = new AccountsLoader();
        BudgetRepository.injectInto(accountsResponse);
        // A failed account load ends the run here, and no balance query is made.
        if (!accountsResponse.isValid()) {
            onLoadFailed(accountsResponse.getSubtitle(), accountsResponse.getTitle());
        } else {
            // Each run appends every account's name to filter.accountNames, so the balance query
            // covers all accounts.
            for (DbAccount account : accountsResponse.getResult()) {
                this.filter.accountNames.add(account.getName());
            }
            BalanceHistoryLoader balanceLoader = new BalanceHistoryLoader(this.filter);
            BudgetRepository.injectInto(balanceLoader);
            if (balanceLoader.isValid()) {
                showReport(balanceLoader.getResult());
            } else {
                onLoadFailed(balanceLoader.getSubtitle(), balanceLoader.getTitle());
            }
        }
    }

    protected void toggleFilter() {
        // Ignored while loading is set, which is from loadReport until a result or error is shown.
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
        // The panel is hidden and progress is shown before the query starts.
        hideFilter();
        contentFragment.showProgress();
        fetchReport();
    }

    public void hideFilter() {
        filterView.startAnimation(slideOutAnimation);
        filterView.setVisibility(View.GONE);
    }

    public void fetchReport() {
        // Runs the same balance query as the second half of loadReport, but with the filter as it
        // currently stands and without resetting its dates or account names.
        BalanceHistoryLoader balanceLoader = new BalanceHistoryLoader(this.filter);
        BudgetRepository.injectInto(balanceLoader);
        if (balanceLoader.isValid()) {
            showReport(balanceLoader.getResult());
        } else {
            onLoadFailed(balanceLoader.getSubtitle(), balanceLoader.getTitle());
        }
    }

    protected void showReport(List balances) {
        if (!destroyed) {
            // Clearing loading here lets toggleFilter and applyFilter work again.
            loading = false;
            contentFragment.hideProgress();
            contentFragment.showGraph(balances);
        }
    }

    public boolean isLoading() {
        return loading;
    }
    //endregion 

}
