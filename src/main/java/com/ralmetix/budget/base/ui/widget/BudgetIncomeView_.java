/*
 * Concrete version of the income list view that inflates its layout, binds the list and its item
 * listeners, and moves work between threads. showError, reloadItems and showItems are posted to a
 * Handler created with the view, so they run on its looper, while deleteItem and fetchItems are
 * handed to a BackgroundExecutor. The runnables call the superclass bodies through the static
 * callSuper methods. A reload thus clears the adapter on the view's thread, fetches the items in
 * the background and displays them after posting back.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.ExportedAccount;
import unnamed.BudgetIncomeItemClickListener;
import unnamed.BudgetIncomeItemLongClickListener;
import unnamed.BudgetIncomeNotifyRunnable;
import unnamed.BudgetIncomeRefreshRunnable;
import unnamed.BudgetIncomeListRunnable;
import unnamed.BudgetIncomeItemRunnable;
import unnamed.BudgetIncomeClearRunnable;

public final class BudgetIncomeView_
    extends BudgetIncomeView
{

    private Context context_;
    /**
     * Prevents a second inflation, because create calls onFinishInflate itself and the framework
     * may call it as well.
     */
    private boolean _alreadyInflated_ = false;
    private Handler handler_ = new Handler();

    // Entry points for the posted runnables to reach the superclass implementations.
    public static void callSuperReloadItems(BudgetIncomeView_ view) {
        view.superReloadItems();
    }

    public static void callSuperDeleteItem(BudgetIncomeView_ view, ExportedAccount item) {
        view.superDeleteItem(item);
    }

    public static void callSuperShowError(BudgetIncomeView_ view, String message, String stackTrace) {
        view.superShowError(message, stackTrace);
    }

    public static void callSuperShowItems(BudgetIncomeView_ view, List items) {
        view.superShowItems(items);
    }

    public static void callSuperFetchItems(BudgetIncomeView_ view) {
        view.superFetchItems();
    }

    public BudgetIncomeView_(Context context) {
        super(context);
        initContext();
    }

    private void initContext() {
        context_ = getContext();
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
    }

    private void bindViews() {
        // The list field and both listeners use the same list id.
        listView = ((ListView) findViewById(ViewIds.list));
        {
            AdapterView adapterViewListView = ((AdapterView) findViewById(ViewIds.list));
            if (adapterViewListView!= null) {
                adapterViewListView.setOnItemClickListener(new BudgetIncomeItemClickListener(this));
            }
        }
        {
            AdapterView adapterViewListView = ((AdapterView) findViewById(ViewIds.list));
            if (adapterViewListView!= null) {
                adapterViewListView.setOnItemLongClickListener(new BudgetIncomeItemLongClickListener(this));
            }
        }
        // Comes after binding because initList needs listView. Its reloadItems is posted, so it
        // runs on a later looper turn, after the enclosing create has returned and the host is
        // set.
        initList();
    }

    @Override
    public void onFinishInflate() {
        if (!_alreadyInflated_) {
            _alreadyInflated_ = true;
            // Inflates the income layout with this view as the parent, so its children are
            // attached here.
            inflate(getContext(), LayoutIds.fragment_budget_income, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static BudgetIncomeView create(Context context) {
        // Created in code rather than from XML, so onFinishInflate is invoked manually to inflate
        // and bind.
        BudgetIncomeView_ impl = new BudgetIncomeView_(context);
        impl.onFinishInflate();
        return impl;
    }

    @Override
    public void showError(String message, String stackTrace) {
        handler_.post(new BudgetIncomeNotifyRunnable(this, message, stackTrace));
    }

    @Override
    public void reloadItems() {
        handler_.post(new BudgetIncomeRefreshRunnable(this));
    }

    @Override
    public void showItems(List items) {
        handler_.post(new BudgetIncomeListRunnable(this, items));
    }

    @Override
    public void deleteItem(ExportedAccount item) {
        BackgroundExecutor.execute(new BudgetIncomeItemRunnable(this, item));
    }

    @Override
    public void fetchItems() {
        BackgroundExecutor.execute(new BudgetIncomeClearRunnable(this));
    }

    /**
     * The overrides only forward work, so these helpers call the superclass bodies directly;
     * calling the overrides from a runnable would simply hand the work off again.
     */
    private void superReloadItems() {
        super.reloadItems();
    }

    private void superDeleteItem(ExportedAccount item) {
        super.deleteItem(item);
    }

    private void superShowError(String message, String stackTrace) {
        super.showError(message, stackTrace);
    }

    private void superShowItems(List items) {
        super.showItems(items);
    }

    private void superFetchItems() {
        super.fetchItems();
    }

}
