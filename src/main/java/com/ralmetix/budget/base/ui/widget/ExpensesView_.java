/*
 * A delete shows the hops. deleteCategory queues a background task that runs ExpensesView's check,
 * and that check's calls to showDeleteConfirm, performDelete or showError come back through the
 * overrides here. The dialog and the toast are posted to handler, while performDelete becomes a
 * second background task whose reload becomes a third. Building the view starts the same way, with
 * initAdapter's reload queued in the background.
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

import unnamed.ExpensesDeleteCategoryRunnable;
import unnamed.ExpensesCategoryRunnable;
import unnamed.ExpensesPerformDeleteRunnable;
import unnamed.ExpensesItemClickListener;
import unnamed.ExpensesItemLongClickListener;
import unnamed.ExpensesListRunnable;
import unnamed.ExpensesRefreshRunnable;
import unnamed.ExpensesStringRunnable;
import unnamed.ViewIds;
import unnamed.LayoutIds;

/**
 * Routes the UI methods through a Handler and the request methods through BackgroundExecutor.execute.
 * Runnables reach the base code via the callSuper entries.
 */
public final class ExpensesView_ extends ExpensesView {

    private Context context;
    private boolean initialized = false;
    /**
     * A Handler made with no arguments uses the looper of the thread running the constructor, so
     * posted work runs on that thread. That thread must have a looper, or construction fails.
     */
    private Handler handler = new Handler();

    // Entry points for the posted runnables to reach the base implementations
    public static void callSuperReload(ExpensesView_ view) {
        // Going through super is required here. A runnable calling view.reload() would reach the
        // override again and only queue another task each time.
        view.superReload();
    }

    public static void callSuperShowDeleteConfirm(ExpensesView_ view, DbCategory item) {
        view.superShowDeleteConfirm(item);
    }

    public static void callSuperShowError(ExpensesView_ view, String subtitle, String title) {
        view.superShowError(subtitle, title);
    }

    public static void callSuperShowCategories(ExpensesView_ view, List response) {
        view.superShowCategories(response);
    }

    public static void callSuperDeleteCategory(ExpensesView_ view, DbCategory item) {
        view.superDeleteCategory(item);
    }

    public static void callSuperPerformDelete(ExpensesView_ view, DbCategory item) {
        view.superPerformDelete(item);
    }

    public ExpensesView_(Context context) {
        super(context);
        initContext();
    }

    private void initContext() {
        context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    /**
     * Both listeners go on the list just assigned, each inside a null check. initAdapter runs
     * last, because it calls list.setAdapter and starts the first reload.
     */
    private void bindViews() {
        list = (ListView) findViewById(ViewIds.list);
        {
            AdapterView view = ((AdapterView) findViewById(ViewIds.list));
            if (view != null) {
                view.setOnItemClickListener(new ExpensesItemClickListener(this));
            }
        }
        {
            AdapterView view = ((AdapterView) findViewById(ViewIds.list));
            if (view != null) {
                view.setOnItemLongClickListener(new ExpensesItemLongClickListener(this));
            }
        }
        initAdapter();
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.fragment_categories_expenses, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static ExpensesView build(Context context) {
        ExpensesView_ view = new ExpensesView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void showDeleteConfirm(final DbCategory item) {
        handler.post(new ExpensesCategoryRunnable(this, item));
    }

    @Override
    public void showError(final String subtitle, final String title) {
        handler.post(new ExpensesStringRunnable(this, subtitle, title));
    }

    @Override
    public void showCategories(final List response) {
        handler.post(new ExpensesListRunnable(this, response));
    }

    /**
     * The request-running methods are handed to BackgroundExecutor.execute instead of running inline. Their
     * outcomes reach the screen through the posted methods above.
     */
    @Override
    public void deleteCategory(final DbCategory item) {
        BackgroundExecutor.execute(new ExpensesDeleteCategoryRunnable(this, item));
    }

    @Override
    public void performDelete(final DbCategory item) {
        BackgroundExecutor.execute(new ExpensesPerformDeleteRunnable(this, item));
    }

    @Override
    public void reload() {
        // Each call queues its own task. Nothing here merges or cancels earlier reloads.
        BackgroundExecutor.execute(new ExpensesRefreshRunnable(this));
    }

    /**
     * A static method cannot call super on an instance, so these private methods are how the
     * static entries reach ExpensesView's versions.
     */
    private void superReload() {
        super.reload();
    }

    private void superShowDeleteConfirm(DbCategory item) {
        super.showDeleteConfirm(item);
    }

    private void superShowError(String subtitle, String title) {
        super.showError(subtitle, title);
    }

    private void superShowCategories(List response) {
        super.showCategories(response);
    }

    private void superDeleteCategory(DbCategory item) {
        super.deleteCategory(item);
    }

    private void superPerformDelete(DbCategory item) {
        super.performDelete(item);
    }
}
