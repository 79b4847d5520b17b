/*
 * Sets the container layout after super.onCreate; through the setContentView overrides this builds
 * the backup and restore tabs. Home in the options menu starts MainActivity.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import unnamed.BackupActivityBuilder;
import unnamed.LayoutIds;

public final class BackupActivity_
    extends BackupActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        beforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Every setContentView overload calls setupTabs, so each call to any of them adds both
        // tabs again.
        setContentView(LayoutIds.activity_fragment_container);
    }

    private void beforeCreate(Bundle savedInstanceState) {
    }

    private void afterSetContent() {
        setupTabs();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContent();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContent();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platforms before API level 5, sends the first back press to onBackPressed by hand;
        // the event is still passed to the base class.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static BackupActivityBuilder createIntentBuilder(Context context) {
        return new BackupActivityBuilder(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        // The base class handles the item first; only home is taken here, and anything else
        // returns false.
        if (item.getItemId() == android.R.id.home) {
            redirectIfNeeded();
        } else {
            return false;
        }
        return true;
    }

}
