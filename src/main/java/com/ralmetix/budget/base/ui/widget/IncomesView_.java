/*
 * Creates IncomesView instances that inflate and bind their own layout on construction and split
 * work between BackgroundExecutor and handler_. The superclass bodies call these same overridden
 * methods. A delete started in the background therefore sends its confirmation dialog or error
 * back through handler_. Its follow-up reload is scheduled as a further background task.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import com.ralmetix.budget.base.data.model.DbCategory;

import java.util.List;

import unnamed.CategoryAmount;
import unnamed.ViewIds;
import unnamed.IncomesDeleteCategoryRunnable;
import unnamed.IncomesCategoryRunnable;
import unnamed.IncomesPerformDeleteRunnable;
import unnamed.IncomesItemClickListener;
import unnamed.IncomesItemLongClickListener;
import unnamed.IncomesListRunnable;
import unnamed.IncomesRefreshRunnable;
import unnamed.IncomesStringRunnable;
import unnamed.LayoutIds;

/**
 * Inflates the layout, binds views and listeners, and reroutes calls. reload, checkDelete and
 * deleteCategory go to BackgroundExecutor. showError, showCategories and confirmDeleteWithBudget are
 * posted to handler_.
 */
public final class IncomesView_
        extends IncomesView {

    private Context context_;
    /**
     * Set on the first onFinishInflate so the layout is inflated and the views bound only once,
     * even if both build and the framework call it.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Created together with the view, so it posts to the looper of the thread that constructed
     * this view.
     */
    private Handler handler_ = new Handler();

    // Accessors used by the posted runnables to run the superclass behaviour.
    public static void callSuperReload(IncomesView_ view) {
        view.superReload();
    }

    public static void callSuperConfirmDeleteWithBudget(IncomesView_ view, DbCategory category) {
        view.superConfirmDeleteWithBudget(category);
    }

    public static void callSuperShowError(IncomesView_ view, String title, String analyticsMessage) {
        view.superShowError(title, analyticsMessage);
    }

    public static void callSuperShowCategories(IncomesView_ view, List<CategoryAmount> categories) {
        view.superShowCategories(categories);
    }

    public static void callSuperDeleteCategory(IncomesView_ view, DbCategory category) {
        view.superDeleteCategory(category);
    }

    public static void callSuperCheckDelete(IncomesView_ view, DbCategory category) {
        view.superCheckDelete(category);
    }

    public IncomesView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        context_ = getContext();
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
    }

    /**
     * The same list gets both a click listener and a long-click listener. setupAdapter runs last,
     * so the list field is already set when the adapter is installed and the first reload begins.
     */
    private void bindViews() {
        listView = ((ListView) findViewById(ViewIds.list));
        {
            AdapterView view = ((AdapterView) findViewById(ViewIds.list));
            if (view != null) {
                view
                        .setOnItemClickListener(new IncomesItemClickListener(this));
            }
        }
        {
            AdapterView view = ((AdapterView) findViewById(ViewIds.list));
            if (view != null) {
                view
                        .setOnItemLongClickListener(new IncomesItemLongClickListener(this));
            }
        }
        setupAdapter();
    }

    /**
     * Inflates the layout into this view itself and binds it before handing on to the superclass.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.fragment_categories_incomes, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    /**
     * Calls onFinishInflate directly because a view created in code gets no inflation callback;
     * without this call the list and its listeners would never be bound.
     */
    public static IncomesView build(Context context) {
        IncomesView_ viewgroup_ = new IncomesView_(context);
        viewgroup_.onFinishInflate();
        return viewgroup_;
    }

    /**
     * Posting lets checkDelete, which runs in the background, open the dialog on handler_'s
     * thread.
     */
    @Override
    public void confirmDeleteWithBudget(final DbCategory category) {
        handler_.post(new IncomesCategoryRunnable(this, category));
    }

    /**
     * The list passed in is read later on handler_'s thread, so the caller should not change it
     * after this call.
     */
    @Override
    public void showCategories(final List<CategoryAmount> categories) {
        handler_.post(new IncomesListRunnable(this, categories));
    }

    @Override
    public void showError(final String title, final String analyticsMessage) {
        handler_.post(new IncomesStringRunnable(this, title, analyticsMessage));
    }

    @Override
    public void deleteCategory(final DbCategory category) {
        BackgroundExecutor.execute(new IncomesDeleteCategoryRunnable(this, category));
    }

    @Override
    public void reload() {
        BackgroundExecutor.execute(new IncomesRefreshRunnable(this));
    }

    @Override
    public void checkDelete(final DbCategory category) {
        BackgroundExecutor.execute(new IncomesPerformDeleteRunnable(this, category));
    }

    /**
     * Each super helper runs the IncomesView body directly, skipping the rerouting override of the
     * same name.
     */
    private void superReload() {
        super.reload();
    }

    private void superConfirmDeleteWithBudget(DbCategory category) {
        super.confirmDeleteWithBudget(category);
    }

    private void superShowError(String title, String analyticsMessage) {
        super.showError(title, analyticsMessage);
    }

    private void superShowCategories(List<CategoryAmount> categories) {
        super.showCategories(categories);
    }

    private void superDeleteCategory(DbCategory category) {
        super.deleteCategory(category);
    }

    private void superCheckDelete(DbCategory category) {
        super.checkDelete(category);
    }
}
