package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;

import unnamed.AccountsFragmentBase;
import unnamed.AccountsNavigationItem;
import unnamed.BudgetApp;
import unnamed.BudgetNavigationItem;
import unnamed.BudgetTabsFragment;
import unnamed.BudgetRepository;
import unnamed.CalendarFragmentBase;
import unnamed.CalendarNavigationItem;
import unnamed.CategoriesFragmentBase;
import unnamed.CategoriesNavigationItem;
import unnamed.DrawableIds;
import unnamed.GoalsBaseFragment;
import unnamed.HomeFragment;
import unnamed.HomeNavigationItem;
import unnamed.LockTimer;
import unnamed.MainDrawerItemClickListener;
import unnamed.MainDrawerToggle;
import unnamed.MainMenuAdapter;
import unnamed.NavigationSection;
import unnamed.NavigationSectionSwitchMap;
import unnamed.ReportsFragment;
import unnamed.ReportsNavigationItem;
import unnamed.SelectableItem;
import unnamed.SettingsFragment;
import unnamed.SettingsNavigationItem;
import unnamed.StringIds;
import unnamed.SyncNavigationItem;
import unnamed.TargetsNavigationItem;
import unnamed.TitleProvider;
import unnamed.TransactionsBaseFragment;
import unnamed.TransactionsNavigationItem;
import unnamed.ViewIds;

/**
 * The main screen: a drawer listing the sections, and a content frame showing the chosen
 * section's fragment under that fragment's title.
 */
public class MainActivity extends BaseActivity {
    public ListView listView;
    public DrawerLayout drawerLayout;

    private MainMenuAdapter navigation;
    private MainDrawerToggle drawerToggle;
    private NavigationSection section;

    /** Opens the main screen, dropping the activities above it. */
    public static void start(Context context) {
        MainActivity_.createBuilder(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
    }

    /** The section the drawer marks when it opens and when it closes: the one shown. */
    public static NavigationSection getOpenedItem(MainActivity activity) {
        return activity.section;
    }

    public static NavigationSection getClosedItem(MainActivity activity) {
        return activity.section;
    }

    public MainMenuAdapter getNavigation() {
        return navigation;
    }

    /** Runs after the views are bound: fills the drawer and opens the home section. */
    protected void redirectIfNeeded() {
        navigation = new MainMenuAdapter(this);
        navigation.add(new HomeNavigationItem(this));
        navigation.add(new AccountsNavigationItem(this));
        navigation.add(new CategoriesNavigationItem(this));
        navigation.add(new TransactionsNavigationItem(this));
        navigation.add(new BudgetNavigationItem(this));
        navigation.add(new TargetsNavigationItem(this));
        navigation.add(new ReportsNavigationItem(this));
        navigation.add(new CalendarNavigationItem(this));
        navigation.add(new SettingsNavigationItem(this));
        navigation.add(new SyncNavigationItem(this));
        listView.setAdapter(navigation);
        listView.setOnItemClickListener(new MainDrawerItemClickListener(this));
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, DrawableIds.ic_drawer,
                StringIds.drawer_open, StringIds.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        showSection(section == null ? NavigationSection.HOME : section);
    }

    /** Shows the section's fragment in the content frame; SYNC starts a sync instead. */
    public void showSection(NavigationSection newSection) {
        Fragment fragment = null;
        switch (NavigationSectionSwitchMap.$SwitchMap$unnamed$NavigationSection[newSection.ordinal()]) {
            case 1:
                fragment = new HomeFragment();
                break;
            case 2:
                fragment = AccountsFragmentBase.newInstance();
                break;
            case 3:
                fragment = CategoriesFragmentBase.newInstance();
                break;
            case 4:
                fragment = TransactionsBaseFragment.create();
                break;
            case 5:
                fragment = BudgetTabsFragment.createFragment();
                break;
            case 6:
                fragment = GoalsBaseFragment.create();
                break;
            case 7:
                fragment = new ReportsFragment();
                break;
            case 8:
                fragment = SettingsFragment.create();
                break;
            case 9:
                fragment = CalendarFragmentBase.create();
                break;
            case 10:
                startSync();
                break;
        }
        if (fragment != null) {
            section = newSection;
            getSupportFragmentManager().beginTransaction().replace(ViewIds.content_frame, fragment).commit();
            setTitle(((TitleProvider) fragment).getTitle(this));
        }
        navigation.selectItem(section);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The lock expired with a PIN set. The main screen does not restart itself; the PIN screen
     * opens over it (request 1010).
     */
    @Override
    protected void goToMain() {
        PinCodeActivity.startForActivity(this, 1010);
    }

    /** The PIN screen's answer: a right PIN starts the lock timer, otherwise the app closes. */
    protected void handleActivityResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            LockTimer.getInstance().markBackground();
        } else {
            finish();
        }
    }

    protected void reloadAfterResult() {
        loadData();
    }

    /** Runs in the background: brings the repository up to date, then refreshes the sections. */
    public void loadData() {
        BudgetRepository.getInstance().refresh();
        refreshViews();
    }

    /** Runs in the background. */
    public void executeTask(SelectableItem task) {
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            refreshViews();
        } else {
            showError(task.getSubtitle(), task.getTitle());
        }
    }

    /** Runs on the UI thread: the open sections reload their data. */
    public void refreshViews() {
        if (!destroyed) {
            BudgetRepository.getInstance().notifyDataChanged();
        }
    }

    public void showError(String subtitle, String title) {
        if (!destroyed) {
            showErrorDialog(subtitle, title);
        }
    }

    /** The sync entry and the refresh action: runs the callbacks' sync task in the background. */
    protected void startSync() {
        executeTask(BudgetApp.getInstance().getCallbacks().getCurrentScreen());
    }
}
