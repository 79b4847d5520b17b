/*
 * Fragment that builds a DashboardController when its view is created, registers with
 * BudgetRepository for change notices, and reloads. Loading runs on BackgroundExecutor and
 * rendering is posted back through the handler. The open methods start activities with request
 * codes or ask MainActivity to switch sections. onDestroyView removes the listener that
 * onViewCreated adds, so the two must stay paired.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.ralmetix.budget.android.R;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.ui.activity.AccountActivity;
import com.ralmetix.budget.base.ui.activity.AddTransactionActivity;
import com.ralmetix.budget.base.ui.activity.MainActivity;

/**
 * The main screen's home section: the dashboard units, in the order the home screen settings
 * give, each adding its own views to container. Units load off the main thread and render on it;
 * any data change reloads them.
 */
public class HomeFragment extends DialogBaseFragment implements TaskListener, TitleProvider {

    LinearLayout container;
    private DashboardController controller;
    /**
     * Created with no looper argument, so posted renders and dialogs run on the looper of the
     * thread that constructs the fragment.
     */
    private final Handler handler = new Handler();

    @Override
    public String getTitle(Context context) {
        return context.getString(StringIds.home_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_home, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = (LinearLayout) view.findViewById(R.id.home_container);
        // A new view gets new units, so a changed home screen setting shows on the next visit.
        controller = new DashboardController(this);
        BudgetRepository.getInstance().addListener(this);
        reload();
    }

    @Override
    public void onDestroyView() {
        BudgetRepository.getInstance().removeListener(this);
        super.onDestroyView();
    }

    /**
     * Renders only when every unit loaded; a failed unit has already shown its error.
     */
    protected void reload() {
        // Captured now so the posted render can tell whether a newer controller has replaced this
        // one.
        final DashboardController units = controller;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                units.load();
                if (!units.hasFailed()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Skips rendering once stopped or when the view was created again
                            // meanwhile; a load begun before onViewCreated ran again finds a newer
                            // controller and draws nothing.
                            if (!stopped && units == controller) {
                                units.render();
                            }
                        }
                    });
                }
            }
        });
    }

    public void showError(final String subtitle, final String title) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs, not when showError is called, so an error arriving
                // after the fragment stopped shows no dialog.
                if (!stopped) {
                    showErrorDialog(subtitle, title);
                }
            }
        });
    }

    public void openAccount(DbAccount account) {
        AccountActivity.startAccountForResult(this, account.getId(), 1004);
    }

    public void openAddTransaction() {
        AddTransactionActivity.startTransactionFromFragment(this, 1008);
    }

    public void openAccounts() {
        showSection(NavigationSection.ACCOUNTS);
    }

    public void openTransactions() {
        showSection(NavigationSection.TRANSACTIONS);
    }

    public void openReports() {
        showSection(NavigationSection.REPORTS);
    }

    public void openCategories() {
        showSection(NavigationSection.CATEGORIES);
    }

    /**
     * Casts the host activity to MainActivity; any other host throws ClassCastException here.
     */
    private void showSection(NavigationSection section) {
        ((MainActivity) getActivity()).showSection(section);
    }

    /**
     * Both task outcomes reload, so the units reflect the data whether the task finished or was
     * cancelled.
     */
    @Override
    public void onFinished() {
        reload();
    }

    @Override
    public void onCancelled() {
        reload();
    }
}
