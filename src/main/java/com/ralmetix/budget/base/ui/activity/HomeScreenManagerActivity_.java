/*
 * Sets the home-screen manager's layout and then binds the list. It wires the ok and cancel
 * buttons to listeners that hold this activity, then fills the list through showUnits.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.HomeScreenButtonListener;
import unnamed.HomeScreenLauncher;
import unnamed.HomeScreenSecondButtonListener;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Sets the layout, binds the list and hands the ok and cancel buttons to their listeners.
 */
public final class HomeScreenManagerActivity_
    extends HomeScreenManagerActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_home_screen_manager);
    }

    private void bindViews() {
        list = ((ListView) findViewById(ViewIds.list));
        View ok = findViewById(ViewIds.ok);
        // A layout without ok or cancel leaves that button unwired instead of failing.
        if (ok != null) {
            ok.setOnClickListener(new HomeScreenButtonListener(this));
        }
        View cancel = findViewById(ViewIds.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new HomeScreenSecondButtonListener(this));
        }
        // Comes last, because showUnits sets the adapter on list.
        showUnits();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this overload binds views; onCreate uses it.
        super.setContentView(layoutResID);
        bindViews();
    }

    public static HomeScreenLauncher intent(Context context) {
        return new HomeScreenLauncher(context);
    }
}
