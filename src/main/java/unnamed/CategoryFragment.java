/*
 * Splits the category report's work between threads. Data operations (load, add, rename and
 * delete) are wrapped in runnables and queued on BackgroundExecutor. Results that touch views
 * (content, add result and errors) are posted through a Handler. Each runnable calls back into a
 * super method, which reaches the base logic without re-entering these overrides. Because the base
 * methods call loadData, showContent, showError and onAddResult virtually, those calls land here
 * and are rerouted to the right thread. The view is inflated in onCreateView, kept in rootView and
 * bound in onViewCreated, which also starts the first load.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import com.ralmetix.budget.base.data.model.DbBudgetItem;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.widget.pie.PieChartView;

import java.util.List;
import java.util.Map;

public final class CategoryFragment extends CategoryFragmentBase {
    private Handler handler;

    public CategoryFragment() {
        // A no-argument Handler binds to the looper of the constructing thread, so the fragment
        // has to be created on a thread with a looper; every posted view update runs there.
        handler = new Handler();
    }

    private void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run after rootView is set, since findViewById searches inside it.
     */
    private void bindViews() {
        budgetContainer = (LinearLayout) findViewById(ViewIds.budget_container);
        pieChart = (PieChartView) findViewById(ViewIds.subcategories_pie);
        subcategoriesContainer = (LinearLayout) findViewById(ViewIds.subcategories_container);
        currentPeriodView = (TextView) findViewById(ViewIds.current_period);

        transactionsContainer = (LinearLayout) findViewById(ViewIds.last_transactions_container);
        previousPeriodView = (TextView) findViewById(ViewIds.previous_period);

        View add = findViewById(ViewIds.add_transaction_btn);
        // The add button is optional in the layout; without it no listener is attached.
        if (add != null) {
            add.setOnClickListener(new CategoryAddTransactionClickListener(this));
        }

        // Comes last so every container the display code writes to is assigned before the first
        // background load can post its results.
        onRefresh();
    }

    /**
     * Null until onCreateView; while it is null, findViewById returns null for every id.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps a view the parent class may supply and inflates the category layout only when it
        // returns none; attachToRoot is false because the fragment manager attaches the returned
        // view itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.fragment_category, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public static CategoryFragmentBuilder newBuilder() {
        return new CategoryFragmentBuilder();
    }

    /**
     * Shows content.
     *
     * @param category      category
     * @param sum           current total
     * @param prevSum       previous total
     * @param operationsMap map
     * @param budget      budget item
     * @param views       last transactions
     */
    @Override
    public void showContent(DbCategory category, double sum, double prevSum,
                            Map<Long, Double> operationsMap, DbBudgetItem budget, List<OperationItem> views) {
        // Called from the background load; posting moves the view updates to the handler's thread,
        // and the runnable keeps the same map and list references rather than copies.
        handler.post(new ShowContentRunnable(this, category, sum, prevSum, operationsMap, budget, views));
    }

    /**
     * Handles the result of adding action.
     *
     * @param result <code>true</code> if subcategory with given name already exists;
     *               othewise <code>false</code>
     */
    @Override
    public void onAddResult(boolean result) {
        // Posted so the toast or reload decision happens on the handler's thread even though the
        // add ran on the executor.
        handler.post(new AddResultRunnable(this, result));
    }

    /**
     * Handler for internal errors.
     *
     * @param title   title
     * @param message error's message
     */
    @Override
    public void showError(final String subtitle, final String title) {
        // Posted so the dialog is shown on the handler's thread even when the failure came from a
        // background task.
        handler.post(new CategoryShowErrorRunnable(this, subtitle, title));
    }

    /**
     * Removes the subcategory.
     *
     * @param id subcategory id
     */
    @Override
    public void deleteSubcategory(final long id) {
        // On the executor the base method deletes and then calls loadData, which is this class's
        // override, so the reload is queued on the executor again.
        BackgroundExecutor.execute(new DeleteSubcategoryRunnable(this, id));
    }

    /**
     * Renames the subcategory.
     *
     * @param id      subcategory id
     * @param newName new name
     */
    @Override
    public void renameSubcategory(final long id, final String newName) {
        BackgroundExecutor.execute(new RenameSubcategoryRunnable(this, id, newName));
    }

    /**
     * Loads data.
     */
    @Override
    public void loadData() {
        // Every reload, including those triggered from inside base methods, passes through here
        // and is queued on the executor.
        BackgroundExecutor.execute(new LoadDataRunnable(this));
    }

    /**
     * Adds subcategory.
     */
    @Override
    public void addSubcategory(final String name) {
        BackgroundExecutor.execute(new AddSubcategoryRunnable(this, name));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1008, used when starting the add and edit transaction screens, reaches
        // onResult; other codes stop after the superclass has seen them.
        switch (requestCode) {
            case 1008:
                onResult(resultCode);
                break;
        }
    }

    // Entry points for the runnables to reach the base implementations.

    void superLoadData() {
        // The super methods below are the only way for a runnable to reach the base behaviour;
        // calling the overridden method instead would just queue or post another runnable, over
        // and over.
        super.loadData();
    }

    void superDeleteSubcategory(long id) {
        super.deleteSubcategory(id);
    }

    void superRenameSubcategory(long id, String newName) {
        super.renameSubcategory(id, newName);
    }

    void superShowContent(DbCategory category, double sum, double prevSum,
                          Map<Long, Double> operationsMap, DbBudgetItem budget, List<OperationItem> views) {
        super.showContent(category, sum, prevSum, operationsMap, budget, views);
    }

    void superAddSubcategory(String name) {
        super.addSubcategory(name);
    }

    void superShowError(String subtitle, String title) {
        super.showError(subtitle, title);
    }

    void superOnAddResult(boolean result) {
        super.onAddResult(result);
    }
}
