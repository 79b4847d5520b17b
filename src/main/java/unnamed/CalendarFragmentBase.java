/*
 * Drives the calendar screen. The first load sets the calendar range from the repository's first
 * operation date. Date clicks open add-transaction or transaction screens, and a RESULT_OK return
 * from either reloads. As a TaskListener it reloads through refreshIfActive on both onFinished and
 * onCancelled. Display steps check the inherited stopped flag and do nothing once it is set. The
 * subclass binds progressView and calendarView, and both must be set before setupListeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import com.ralmetix.budget.base.ui.activity.AddTransactionActivity;
import com.ralmetix.budget.base.ui.widget.calendar.CalendarView;

import java.util.Date;

/**
 * Calendar screen logic. CalendarFragment overrides the load and display steps to run them through
 * a Handler or BackgroundExecutor.execute, so calls made here go through that dispatch.
 */
public class CalendarFragmentBase extends DialogBaseFragment implements TaskListener, TitleProvider {
    CalendarView calendarView;
    View progressView;

    public static CalendarFragmentBase create() {
        return CalendarFragment.newBuilder().build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with removeListener in onDestroyView, so registration follows the view's
        // lifetime.
        BudgetRepository.getInstance().addListener(this);
    }

    @Override
    public void onDestroyView() {
        BudgetRepository.getInstance().removeListener(this);
        super.onDestroyView();
    }

    protected void setupListeners() {
        // Listener first, then the first load; reloadData shows the progress view and passes a
        // null date to loadByDate.
        calendarView.setOnDateClickListener(new CalendarDateListener(this));
        reloadData();
    }

    protected void handleResult(CalendarRow calendarRow) {
        // The updater is filled by BudgetRepository.injectInto; if valid the row goes to
        // showTransactions, otherwise its subtitle and title go to showError in that order.
        DayBalanceUpdater dayBalanceUpdater = new DayBalanceUpdater(calendarRow);
        BudgetRepository.injectInto(dayBalanceUpdater);
        if (dayBalanceUpdater.isValid()) {
            showTransactions(calendarRow);
        } else {
            showError(dayBalanceUpdater.getSubtitle(), dayBalanceUpdater.getTitle());
        }
    }

    protected void showTransactions(CalendarRow calendarRow) {
        if (!stopped) {
            // CalendarDateListener marked the row selected before handleResult; here it is cleared
            // and flagged as a header before the view refreshes.
            calendarRow.setSelected(false);
            calendarRow.setHeader(true);
            calendarView.refresh();
        }
    }

    private void reloadData() {
        showProgress();
        loadByDate((Date) null);
    }

    protected void loadByDate(Date date) {
        FirstOperationDate firstOperationDate = new FirstOperationDate();
        BudgetRepository.injectInto(firstOperationDate);
        // A valid lookup passes its first operation date to showDateRange; an invalid one reports
        // its subtitle and title through showError.
        if (firstOperationDate.isValid()) {
            showDateRange(firstOperationDate.getFirstOperationDate());
        } else {
            showError(firstOperationDate.getSubtitle(), firstOperationDate.getTitle());
        }
    }

    protected void showDateRange(Date date) {
        if (!stopped) {
            Date currentDate = new Date();
            // Without a first operation date, start 30 days back.
            if (date == null) {
                // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms; the L suffix matters because that
                // exceeds int's maximum of 2,147,483,647.
                date = new Date(System.currentTimeMillis() - 2592000000L);
            }
            calendarView.setDateRange(date, currentDate, currentDate);
            showCalendar();
        }
    }

    protected void addTransaction() {
        openAddTransaction((Date) null);
    }

    @Override
    public void onFinished() {
        refreshIfActive();
    }

    protected void refreshIfActive() {
        if (!stopped) {
            reloadData();
        }
    }

    @Override
    public void onCancelled() {
        refreshIfActive();
    }

    protected void openAddTransaction(Date date) {
        if (date == null) {
            // Request code 1008 brings the result back through onActivityResult to onAddResult; a
            // null date uses the start call that takes no timestamp.
            AddTransactionActivity.startTransactionFromFragment(this, 1008);
        } else {
            AddTransactionActivity.startTransactionAtDateFromFragment(this, date.getTime(), 1008);
        }
    }

    protected void onAddResult(int resultCode) {
        // Any result other than RESULT_OK leaves the calendar as it is.
        if (resultCode == Activity.RESULT_OK) {
            reloadData();
        }
    }

    protected void onTransactionResult(int resultCode) {
        // Only RESULT_OK from the transactions screen, request code 1020, reloads the calendar.
        if (resultCode == Activity.RESULT_OK) {
            reloadData();
        }
    }

    protected void showError(String subtitle, String title) {
        if (!stopped) {
            showErrorDialog(subtitle, title);
            showCalendar();
        }
    }

    /**
     * These two methods swap the two views in step, so after either call exactly one of them is
     * visible.
     */
    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        calendarView.setVisibility(View.GONE);
    }

    private void showCalendar() {
        progressView.setVisibility(View.GONE);
        calendarView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(StringIds.calendar_title);
    }
}
