/*
 * Extends MainActivity to bind the list and drawer views, build the options menu and split work
 * between threads. Each setContentView overload calls findViews, which fills listView and
 * drawerLayout and then calls redirectIfNeeded, so that hook always runs after the views exist.
 * showError and refreshViews are posted to a Handler so they run on the thread that created the
 * activity, while executeTask and loadData go to BackgroundExecutor. The static call* methods and
 * private super* helpers let those queued runnables reach the MainActivity implementations instead
 * of looping back into these overrides.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import unnamed.AltLayoutIds;
import unnamed.LayoutIds;
import unnamed.MainActivityIntentBuilder;
import unnamed.MainErrorRunnable;
import unnamed.MainLoadRunnable;
import unnamed.MainRefreshRunnable;
import unnamed.MainSelectRunnable;
import unnamed.SelectableItem;
import unnamed.ViewIds;

public final class MainActivity_
        extends MainActivity {
    /**
     * Created during construction, so it is bound to the Looper of the thread that builds the
     * activity; posts from background work land there.
     */
    private Handler handler = new Handler();

    // Entry points for the posted runnables to reach the superclass implementations.
    public static void callRefreshViews(MainActivity_ activity) {
        activity.superRefreshViews();
    }

    public static void callExecuteTask(MainActivity_ activity, SelectableItem task) {
        activity.superExecuteTask(task);
    }

    public static void callShowError(MainActivity_ activity, String paramString1, String paramString2) {
        activity.superShowError(paramString1, paramString2);
    }

    public static void callLoadData(MainActivity_ activity) {
        activity.superLoadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A no-op here; onCreate then calls super before setContentView, and findViews triggers
        // redirectIfNeeded only once the layout is in place.
        this.initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);
    }

    private void initFromBundle(Bundle savedInstanceState) {
    }

    private void findViews() {
        this.listView = (ListView) findViewById(ViewIds.list);
        this.drawerLayout = (DrawerLayout) findViewById(ViewIds.drawer_layout);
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
        // Key code 4 is KeyEvent.KEYCODE_BACK. Before API level 5 the platform has no
        // onBackPressed dispatch, so the first, non-repeated press calls it directly, and the
        // event still goes on to super.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) &&
                (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static MainActivityIntentBuilder createBuilder(Context context) {
        return new MainActivityIntentBuilder(context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        // Inflates the menu before calling super so that MainActivity's onCreateOptionsMenu sees
        // the inflated items; its return value decides whether the menu is shown.
        getSupportMenuInflater().inflate(AltLayoutIds.activity_main, paramMenu);
        boolean onPrepareOptionsMenu = super.onCreateOptionsMenu(paramMenu);
        return onPrepareOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        boolean onOptionsItemSelected = true;
        // MainActivity gets the first chance at the item. Only an item it leaves unhandled is
        // checked against the refresh id, and any other id reports false so the platform keeps
        // looking.
        if (!super.onOptionsItemSelected(paramMenuItem)) {
            if (paramMenuItem.getItemId() == ViewIds.menu_sync_refresh) {
                    startSync();
            } else {
                    onOptionsItemSelected = false;
            }
        }
        return onOptionsItemSelected;
    }

    @Override
    public void showError(String paramString1, String paramString2) {
        this.handler.post(new MainErrorRunnable(this, paramString1, paramString2));
    }

    @Override
    public void refreshViews() {
        this.handler.post(new MainRefreshRunnable(this));
    }

    @Override
    public void executeTask(SelectableItem paramSelectableItem) {
        BackgroundExecutor.execute(new MainSelectRunnable(this, paramSelectableItem));
    }

    @Override
    public void loadData() {
        BackgroundExecutor.execute(new MainLoadRunnable(this));
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // Only request codes 1018 and 1010 get extra handling here; every other code is left to
        // MainActivity's onActivityResult alone. 1010 passes the result code on, while 1018
        // ignores it.
        switch (paramInt1) {
            case 1018:
                reloadAfterResult();
                break;
            case 1010:
                handleActivityResult(paramInt2);
                break;
        }
    }

    /**
     * The super* helpers call the MainActivity versions directly; calling refreshViews,
     * executeTask, showError or loadData here would hit the overrides and queue the work again.
     */
    private void superRefreshViews() {
        super.refreshViews();
    }

    private void superExecuteTask(SelectableItem task) {
        super.executeTask(task);
    }

    private void superShowError(String paramString1, String paramString2) {
        super.showError(paramString1, paramString2);
    }

    private void superLoadData() {
        super.loadData();
    }
}
