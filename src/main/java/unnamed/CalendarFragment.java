/*
 * Wires the calendar screen's views and options menu and moves work between threads. loadByDate
 * and handleResult go to BackgroundExecutor.execute, while showTransactions, showError,
 * refreshIfActive and showDateRange are posted to a Handler. Each runnable calls back a super*
 * helper, so the base logic runs on the chosen thread. Startup goes bindViews → setupListeners →
 * reloadData → loadByDate in the background → base load → showDateRange or showError posted to the
 * handler → base display. onActivityResult sends request codes 1008 and 1020 back to the base
 * result handlers.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import com.ralmetix.budget.base.ui.widget.calendar.CalendarView;

import java.util.Date;

/**
 * Routes display steps through handler.post and loading steps through BackgroundExecutor.execute. The super* helpers
 * let those runnables reach the base implementations, which super cannot do from another class.
 */
public final class CalendarFragment extends CalendarFragmentBase {
    /**
     * Root view stored by onCreateView and searched by findView.
     */
    private View progressView2;

    /**
     * A Handler built with no arguments uses the Looper of the thread that constructs the
     * fragment, so posted display steps run on that thread.
     */
    private Handler handler = new Handler();

    private void initArgs(Bundle bundle) {
        // The platform calls onCreateOptionsMenu only after setHasOptionsMenu(true), which is set
        // here before super.onCreate.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        initArgs(bundle);
        super.onCreate(bundle);
    }

    /**
     * Runs from onViewCreated. Both fields must be set before setupListeners, which uses
     * calendarView and starts the first load that toggles progressView.
     */
    private void bindViews() {
        progressView = findView(ViewIds.progress_bar);
        calendarView = (CalendarView) findView(ViewIds.calendar_view);
        setupListeners();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        progressView2 = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (progressView2 == null) {
            progressView2 = layoutInflater.inflate(LayoutIds.fragment_calendar, viewGroup, false);
        }
        return progressView2;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews();
    }

    public View findView(int i) {
        return progressView2 == null ? null : progressView2.findViewById(i);
    }

    public static CalendarFragmentBuilder newBuilder() {
        return new CalendarFragmentBuilder();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(AltLayoutIds.fragment_calendar, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean z = true;
        // Items the base class handles return true without reaching the menu_add check; any item
        // other than menu_add returns false.
        if (super.onOptionsItemSelected(menuItem)) {
            return z;
        }
        if (menuItem.getItemId() == ViewIds.menu_add) {
            addTransaction();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void showTransactions(CalendarRow calendarRow) {
        handler.post(new PostBundleRunnable(this, calendarRow));
    }

    @Override
    public void showError(String subtitle, String title) {
        handler.post(new PostStringsRunnable(this, subtitle, title));
    }

    @Override
    public void refreshIfActive() {
        handler.post(new PostRefreshRunnable(this));
    }

    @Override
    public void showDateRange(Date date) {
        handler.post(new PostDateRunnable(this, date));
    }

    @Override
    public void loadByDate(Date date) {
        BackgroundExecutor.execute(new LoadByDateRunnable(this, date));
    }

    @Override
    public void handleResult(CalendarRow calendarRow) {
        BackgroundExecutor.execute(new PostResultRunnable(this, calendarRow));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 1008 is the request code used by openAddTransaction and 1020 the one used by
        // CalendarDateListener.onDateUnselected; other codes are ignored.
        switch (i) {
            case 1008:
                onAddResult(i2);
                return;
            case 1020:
                onTransactionResult(i2);
                return;
            default:
                return;
        }
    }

    // Base implementations, run by the posted and background runnables.
    void superShowTransactions(CalendarRow calendarRow) {
        super.showTransactions(calendarRow);
    }

    void superShowError(String subtitle, String title) {
        super.showError(subtitle, title);
    }

    void superRefreshIfActive() {
        super.refreshIfActive();
    }

    void superShowDateRange(Date date) {
        super.showDateRange(date);
    }

    void superLoadByDate(Date date) {
        super.loadByDate(date);
    }

    void superHandleResult(CalendarRow calendarRow) {
        super.handleResult(calendarRow);
    }
}
