/*
 * Edits which home units the dashboard shows and in what order. showUnits builds the adapter from
 * the stored preference, with the checked units first. The rows' check boxes and arrows change the
 * adapter's items. buttonClicked writes the checked units back in adapter order and closes the
 * screen; secondButtonClicked closes it without saving. The list field must be bound before
 * showUnits runs.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BudgetApp;
import unnamed.ConfigItem;
import unnamed.HomeCardType;
import unnamed.HomeSectionSwitchMap;
import unnamed.HomeUnitAdapter;
import unnamed.StringIds;
import unnamed.StringPreference;

/**
 * Lists the home units, each with a check box and arrows that move it; saving stores the checked
 * units, in list order, as the dashboard's configuration. HomeScreenManagerActivity_ supplies the
 * views.
 */
public class HomeScreenManagerActivity extends BaseActivity {

    ListView list;
    private HomeUnitAdapter adapter;

    public static void start(Context context) {
        HomeScreenManagerActivity_.intent(context).start();
    }

    /**
     * The checked units come first, in the stored order (or the dashboard's default set when none
     * is stored), then the others, unchecked.
     */
    protected void showUnits() {
        setTitle(StringIds.home_screen_settings_title);
        adapter = new HomeUnitAdapter(this);
        StringPreference config = BudgetApp.getInstance().getPreferences().getHomeScreenUnits();
        List<HomeCardType> enabled = new ArrayList<HomeCardType>();
        if (config.hasValue()) {
            // The stored value is a list of names split on ';' and trimmed, and a name that
            // matches no HomeCardType is skipped. For example, "BALANCE; BUDGET" gives BALANCE,
            // then BUDGET.
            for (String name : config.get("").split(";")) {
                for (HomeCardType type : HomeCardType.values()) {
                    if (type.name().equals(name.trim())) {
                        enabled.add(type);
                    }
                }
            }
        } else {
            enabled.addAll(Arrays.asList(HomeCardType.TOTAL, HomeCardType.NAVIGATION_BUTTONS,
                    HomeCardType.BALANCE, HomeCardType.ADD_TRANSACTIONS_BUTTON, HomeCardType.BUDGET));
        }
        for (HomeCardType type : enabled) {
            adapter.add(new ConfigItem(type, getString(titleOf(type))));
        }
        // Each unit not in enabled is appended unchecked in enum order, so every unit appears in
        // the list.
        for (HomeCardType type : HomeCardType.values()) {
            if (!enabled.contains(type)) {
                ConfigItem item = new ConfigItem(type, getString(titleOf(type)));
                item.enabled = false;
                adapter.add(item);
            }
        }
        list.setAdapter(adapter);
    }

    private static int titleOf(HomeCardType type) {
        // The switch-map table turns the enum ordinal into a case number; any unit outside cases 1
        // to 7 gets incomes_title.
        switch (HomeSectionSwitchMap.$SwitchMap$unnamed$HomeSection[type.ordinal()]) {
            case 1:
                return StringIds.accounts_title;
            case 2:
                return StringIds.add_transaction;
            case 3:
                return StringIds.income_expense_label;
            case 4:
                return StringIds.budget_title;
            case 5:
                return StringIds.navigation_buttons_label;
            case 6:
                return StringIds.total_balance_title;
            case 7:
                return StringIds.expenses_title;
            default:
                return StringIds.incomes_title;
        }
    }

    /**
     * Saves the checked units as the semicolon-separated names DashboardController reads.
     */
    public void buttonClicked() {
        StringBuilder units = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            ConfigItem item = adapter.getItem(i);
            if (item.enabled) {
                // The ';' goes only between names: with BALANCE checked, BUDGET unchecked and
                // TOTAL checked, the result is "BALANCE;TOTAL".
                if (units.length() > 0) {
                    units.append(';');
                }
                units.append(item.item.name());
            }
        }
        // The order follows the adapter, so units moved with the arrows keep their new place.
        BudgetApp.getInstance().getPreferences().getHomeScreenUnits().set(units.toString());
        finish();
    }

    public void secondButtonClicked() {
        // Cancel leaves the stored preference unchanged.
        finish();
    }
}
