package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import com.ralmetix.budget.base.data.model.DbCategory;

import java.util.List;

import unnamed.AnimResIds;
import unnamed.LayoutIds;
import unnamed.NewBudgetItemAmountRunnable;
import unnamed.NewBudgetItemCancelClickListener;
import unnamed.NewBudgetItemDeleteClickListener;
import unnamed.NewBudgetItemIntentBuilder;
import unnamed.NewBudgetItemListRunnable;
import unnamed.NewBudgetItemRunnable;
import unnamed.NewBudgetItemSaveClickListener;
import unnamed.NewBudgetItemSimpleRunnable;
import unnamed.NewBudgetItemStringRunnable;
import unnamed.ViewIds;

public final class NewBudgetItemActivity_
        extends NewBudgetItemActivity {
    /**
     * Bound to the Looper of the constructing thread, which is where showCategories, showError and
     * finishOk end up running.
     */
    private Handler handler = new Handler();

    // Entry points for the posted runnables to reach the superclass implementations.
    public static void callFinishOk(NewBudgetItemActivity_ activity) {
        activity.superFinishOk();
    }

    public static void callSaveAmount(NewBudgetItemActivity_ activity, double sum) {
        activity.superSaveAmount(sum);
    }

    public static void callShowError(NewBudgetItemActivity_ activity, String paramString1, String paramString2) {
        activity.superShowError(paramString1, paramString2);
    }

    public static void callShowCategories(NewBudgetItemActivity_ activity, List paramList1, List paramList2,
                                          DbCategory category) {
        activity.superShowCategories(paramList1, paramList2, category);
    }

    public static void callLoadData(NewBudgetItemActivity_ activity) {
        activity.superLoadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras must be read before super.onCreate and setContentView, because setContentView
        // leads through findViews and redirectIfNeeded to loadData, which uses isExpense and
        // budgetItemId.
        this.initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_new_budget_item);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        // submit plays shakeAnimation for invalid input, so it is loaded before any view exists.
        this.shakeAnimation = AnimationUtils.loadAnimation(this, AnimResIds.shake);
        readIntentExtras();
    }

    private void findViews() {
        this.amountView = (TextView) findViewById(ViewIds.amount);
        this.categoryView = (TextView) findViewById(ViewIds.category);
        View ok = findViewById(ViewIds.ok);
        // Each listener is attached only if the layout contains that view; a missing id just
        // leaves that action unwired.
        if (ok != null) {
            ok.setOnClickListener(new NewBudgetItemSaveClickListener(this));
        }
        View cancel = findViewById(ViewIds.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new NewBudgetItemDeleteClickListener(this));
        }
        View categoryContainer = findViewById(ViewIds.category_group);
        if (categoryContainer != null) {
            categoryContainer.setOnClickListener(new NewBudgetItemCancelClickListener(this));
        }
        redirectIfNeeded();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        findViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. Below API level 5 onBackPressed is not dispatched by the
        // platform, so the first, non-repeated press calls it here before the event is passed on.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) &&
                (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static NewBudgetItemIntentBuilder builder(Context context) {
        return new NewBudgetItemIntentBuilder(context);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // A missing key leaves isExpense false, and a value of the wrong type is logged and also
        // leaves the field unchanged. budgetItemId follows the same rules and keeps -1, which
        // means a new entry.
        if (extras != null && extras.containsKey("com.ralmetix.budget.android.isExpense")) {
            try {
                this.isExpense = ((Boolean) extras.get("com.ralmetix.budget.android.isExpense")).booleanValue();
            } catch (ClassCastException e) {
                Log.e("NewBudgetItemActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
        if ((extras != null) && (extras.containsKey("com.ralmetix.budget.android.budgetItemId"))) {
            try {
                this.budgetItemId = ((Long) extras.get("com.ralmetix.budget.android.budgetItemId")).longValue();
            } catch (ClassCastException e) {
                Log.e("NewBudgetItemActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so a replacement intent updates isExpense and budgetItemId; data
        // already shown is not reloaded here.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        boolean onOptionsItemSelected = true;
        if (!super.onOptionsItemSelected(paramMenuItem)) {
            // The action bar home button, enabled in redirectIfNeeded, goes to navigateUp; other
            // ids return false when the superclass also ignored them.
            switch (paramMenuItem.getItemId()) {
                case android.R.id.home:
                    navigateUp();
                    break;
                default:
                    onOptionsItemSelected = false;
            }
        }
        return onOptionsItemSelected;
    }

    @Override
    public void showCategories(final List paramList1, final List paramList2, DbCategory paramExportedTransaction) {
        this.handler.post(new NewBudgetItemListRunnable(this, paramList1, paramList2, paramExportedTransaction));
    }

    @Override
    public void showError(String paramString1, String paramString2) {
        this.handler.post(new NewBudgetItemStringRunnable(this, paramString1, paramString2));
    }

    @Override
    public void finishOk() {
        this.handler.post(new NewBudgetItemSimpleRunnable(this));
    }

    @Override
    public void saveAmount(double paramDouble) {
        // The save runs on BackgroundExecutor, and its finishOk or showError outcome is then
        // posted back through the Handler.
        BackgroundExecutor.execute(new NewBudgetItemAmountRunnable(this, paramDouble));
    }

    @Override
    public void loadData() {
        BackgroundExecutor.execute(new NewBudgetItemRunnable(this));
    }

    /**
     * These helpers call the NewBudgetItemActivity bodies; calling the plain names here would
     * reach the overrides and queue the work again.
     */
    private void superFinishOk() {
        super.finishOk();
    }

    private void superSaveAmount(double sum) {
        super.saveAmount(sum);
    }

    private void superShowError(String paramString1, String paramString2) {
        super.showError(paramString1, paramString2);
    }

    private void superShowCategories(List paramList1, List paramList2, DbCategory category) {
        super.showCategories(paramList1, paramList2, category);
    }

    private void superLoadData() {
        super.loadData();
    }
}
