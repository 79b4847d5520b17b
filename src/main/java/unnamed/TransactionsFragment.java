/*
 * Concrete transactions fragment that binds the transactions layout to TransactionsBaseFragment
 * and moves its work across threads. onCreateView inflates the layout when the parent supplies no
 * view. onViewCreated binds the views, attaches the clear-filter listener and calls setupList.
 * showTransactions and onUpdate are overridden to post to a Handler, and the three load methods
 * are overridden to use BackgroundExecutor, so every inherited call to them takes those routes.
 * onActivityResult routes request codes 1008 and 1013 to onTransactionAdded and onFilterChanged.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

/**
 * Transactions fragment.
 */
public final class TransactionsFragment extends TransactionsBaseFragment {
    private View rootView;
    /**
     * new Handler() binds to the Looper of the thread that constructs the fragment, so posted
     * showTransactions and onUpdate work runs there.
     */
    private Handler handler = new Handler();

    private void setupMenu(Bundle savedInstanceState) {
        // With the options menu enabled, onCreateOptionsMenu inflates the transactions menu, and
        // onOptionsItemSelected handles its export, add and filter items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupMenu(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void bindViews() {
        totalValue = (TextView) findView(ViewIds.total_value);
        // All four view fields are assigned before setupList, which attaches the adapter to list
        // and starts the first load.
        list = (ListView) findView(ViewIds.list);
        filterLayout = (LinearLayout) findView(ViewIds.filter_layout);
        noDataLabel = (TextView) findView(ViewIds.no_data_label);

        {
            final View view = findView(ViewIds.clear_filter);
            if (view != null)
                view.setOnClickListener(new ClearFilterClickListener(this));
        }

        setupList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
            rootView = inflater.inflate(LayoutIds.fragment_transactions, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super.onViewCreated runs first, so the repository listener is added before bindViews
        // assigns the view fields and starts loading.
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    public View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public static TransactionsFragmentFactory factory() {
        return new TransactionsFragmentFactory();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(AltLayoutIds.fragment_transactions, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent gets the item first. Only unhandled export, add and filter ids are taken
        // here, and every other id is reported as unhandled.
        boolean handled = super.onOptionsItemSelected(item);
        if (!handled) {
            int itemId = item.getItemId();
            if (itemId == ViewIds.menu_export) {
                exportTransactions();
                handled = true;
            } else if (itemId == ViewIds.menu_add) {
                addTransaction();
                handled = true;
            } else if (itemId == ViewIds.menu_filter) {
                showFilterDialog();
                handled = true;
            } else {
                handled = false;
            }
        }

        return handled;
    }

    @Override
    public void showTransactions(List transactions, boolean active, double total) {
        // The inherited load methods call showTransactions, so on this class their results reach
        // the views only through this post.
        handler.post(new ShowTransactionsRunnable(this, transactions, active, total));
    }

    @Override
    public void onUpdate(String obj, String cause) {
        // Error reports from an invalid task are posted as well, and the inherited onUpdate still
        // checks the stopped flag when the runnable runs.
        handler.post(new TransactionsUpdateUiRunnable(this, obj, cause));
    }

    /**
     * The load variants are each handed to BackgroundExecutor.execute inside their own runnable, instead of running on
     * the calling thread.
     */
    @Override
    public void reloadTransactions() {
        BackgroundExecutor.execute(new TransactionsUpdateRunnable(this));
    }

    @Override
    public void loadTransactions() {
        BackgroundExecutor.execute(new TransactionsRefreshRunnable(this));
    }

    @Override
    public void refreshTransactions() {
        BackgroundExecutor.execute(new TransactionsReloadRunnable(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than 1008 and 1013 get only the handling in super.onActivityResult.
        switch (requestCode) {
            case 1008:
                onTransactionAdded();
                break;
            case 1013:
                onFilterChanged();
                break;
        }
    }

    // Called by the posted runnables to run the inherited implementations.
    void superReloadTransactions() {
        super.reloadTransactions();
    }

    void superOnUpdate(String obj, String cause) {
        super.onUpdate(obj, cause);
    }

    void superShowTransactions(List transactions, boolean active, double total) {
        super.showTransactions(transactions, active, total);
    }

    void superLoadTransactions() {
        super.loadTransactions();
    }

    void superRefreshTransactions() {
        super.refreshTransactions();
    }
}
