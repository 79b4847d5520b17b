/*
 * Adds Android wiring to ChooseRatesActivity and divides its work between threads. Binding finds
 * the list, attaches a ChooseRatesItemClickListener, and then calls redirectIfNeeded, which fills
 * the list. loadRates and saveRate run on the executor. showRates, showError and refreshList are
 * posted to handler_. The superclass's loadRates calls showRates or showError, and its saveRate
 * calls refreshList or showError; all of these resolve to this class's overrides. So the UI work
 * that follows a background load or save is queued to handler_'s thread.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import java.util.Collection;

import unnamed.ChooseRatesCollectionTask;
import unnamed.ChooseRatesIntentBuilder;
import unnamed.ChooseRatesItemClickListener;
import unnamed.ChooseRatesReloadTask;
import unnamed.ChooseRatesRateTask;
import unnamed.ChooseRatesStringTask;
import unnamed.ChooseRatesTask;
import unnamed.ExchangeRate;
import unnamed.ViewIds;
import unnamed.LayoutIds;

/**
 * Binds the list and its click listener, posts view updates to handler_ and hands rate loading and
 * saving to BackgroundExecutor.execute.
 */
public final class ChooseRatesActivity_
    extends ChooseRatesActivity
{

    /**
     * Created together with the activity, so it is tied to the Looper of the constructing thread,
     * which is the main thread when Android creates the activity. Tasks posted here run in posting
     * order.
     */
    private Handler handler_ = new Handler();

    // Let the posted tasks reach the superclass implementations.
    public static void callSuperRefreshList(ChooseRatesActivity_ activity) {
        activity.superRefreshList();
    }

    public static void callSuperSaveRate(ChooseRatesActivity_ activity, ExchangeRate rate) {
        activity.superSaveRate(rate);
    }

    public static void callSuperShowError(ChooseRatesActivity_ activity, String msg) {
        activity.superShowError(msg);
    }

    public static void callSuperShowRates(ChooseRatesActivity_ activity, Collection rates) {
        activity.superShowRates(rates);
    }

    public static void callSuperLoadRates(ChooseRatesActivity_ activity) {
        activity.superLoadRates();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Setting the layout triggers bindViews, and bindViews calls redirectIfNeeded, so rates
        // start loading as soon as this line runs.
        setContentView(LayoutIds.activity_choose_rates);
    }

    private void init_(Bundle savedInstanceState) {
    }

    private void bindViews() {
        // The same ID is looked up twice, once for the list field and once for the click listener.
        // The listener is attached only when the view was found.
        this.list = ((ListView) findViewById(ViewIds.list));
        AdapterView view_;
        view_ = ((AdapterView) findViewById(ViewIds.list));
        if (view_!= null) {
            view_.setOnItemClickListener(new ChooseRatesItemClickListener(this));
        }
        // Has to run after list is assigned, because redirectIfNeeded calls list.setAdapter.
        redirectIfNeeded();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not dispatch onBackPressed, so it is called here.
        // Only the first event of a press counts.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static ChooseRatesIntentBuilder intentBuilder(Context context) {
        return new ChooseRatesIntentBuilder(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        // Home is handled only when the superclass does not claim the item. It calls goHome, which
        // starts MainActivity.
        if (super.onOptionsItemSelected(item)) {
            result_ = true;
        } else {
            if (item.getItemId() == android.R.id.home) {
                goHome();
                result_ = true;
            } else {
                result_ = false;
            }
        }
        return result_;
    }

    @Override
    public void showError(final String msg) {
        // Queued rather than shown directly, because the superclass's loadRates and saveRate call
        // showError from the executor thread.
        handler_.post(new ChooseRatesStringTask(this, msg));
    }

    @Override
    public void showRates(final Collection rates) {
        handler_.post(new ChooseRatesCollectionTask(this, rates));
    }

    @Override
    public void refreshList() {
        // Reached from the superclass's saveRate after a successful save, which runs on the
        // executor thread. Posting keeps the adapter notification and the toast on handler_'s
        // thread.
        handler_.post(new ChooseRatesTask(this));
    }

    @Override
    public void saveRate(final ExchangeRate rate) {
        // The save runs off the calling thread. Its outcome comes back through the refreshList or
        // showError overrides.
        BackgroundExecutor.execute(new ChooseRatesRateTask(this, rate));
    }

    @Override
    public void loadRates() {
        BackgroundExecutor.execute(new ChooseRatesReloadTask(this));
    }

    /**
     * Calls the superclass body directly. Calling refreshList here would reach the override and
     * post yet another task.
     */
    private void superRefreshList() {
        super.refreshList();
    }

    private void superSaveRate(ExchangeRate rate) {
        super.saveRate(rate);
    }

    private void superShowError(String msg) {
        super.showError(msg);
    }

    private void superShowRates(Collection rates) {
        super.showRates(rates);
    }

    private void superLoadRates() {
        super.loadRates();
    }
}
