/*
 * Extends PinCodeActivity to read the editMode extra, bind the pin container and buttons, and wire
 * click listeners. onCreate reads the extra before setContentView. setContentView's findViews
 * binds pinsContainer, okButton and confirmButton and then calls redirectIfNeeded, which needs
 * those views and editMode to decide whether to load the saved pin.
 */
package com.ralmetix.budget.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import unnamed.LayoutIds;
import unnamed.PinCodeFirstClickListener;
import unnamed.PinCodeIntentBuilder;
import unnamed.PinCodeSecondClickListener;
import unnamed.PinCodeThirdClickListener;
import unnamed.ViewIds;

public final class PinCodeActivity_ extends PinCodeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_pin_code);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        // Done before super.onCreate because setContentView leads to redirectIfNeeded, which
        // branches on editMode.
        readIntentExtras();
    }

    private void findViews() {
        this.pinsContainer = (LinearLayout) findViewById(ViewIds.pins_container);
        this.okButton = (Button) findViewById(ViewIds.ok);
        this.confirmButton = (Button) findViewById(ViewIds.confirm);
        View cancel = findViewById(ViewIds.cancel);
        // Listeners are attached only to views present in the layout; okButton and the ok listener
        // use the same id.
        if (cancel != null) {
            cancel.setOnClickListener(new PinCodeFirstClickListener(this));
        }
        View ok = findViewById(ViewIds.ok);
        if (ok != null) {
            ok.setOnClickListener(new PinCodeSecondClickListener(this));
        }
        View confirm = findViewById(ViewIds.confirm);
        if (confirm != null) {
            confirm.setOnClickListener(new PinCodeThirdClickListener(this));
        }
        // Runs last so that pinsContainer, okButton and confirmButton are already set when
        // redirectIfNeeded uses them.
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
        // Key code 4 is the back key; below API level 5, onBackPressed is called here directly on
        // the first, non-repeated press.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) &&
                (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static PinCodeIntentBuilder builder(Context context) {
        return new PinCodeIntentBuilder(context);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // A missing key or a value of the wrong type leaves editMode false, so the screen opens in
        // entry mode; the cast failure is only logged.
        if ((extras != null) && (extras.containsKey("com.ralmetix.budget.android.editMode"))) {
            try {
                this.editMode = ((Boolean) extras.get("com.ralmetix.budget.android.editMode")).booleanValue();
            } catch (ClassCastException e) {
                Log.e("PinCodeActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads editMode for a replacement intent; indicators that are already set up are not
        // rebuilt.
        readIntentExtras();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        boolean onOptionsItemSelected = true;
        if (!super.onOptionsItemSelected(paramMenuItem)) {
            switch (paramMenuItem.getItemId()) {
                // The up button goes to navigateUp when the superclass has not handled the item.
                case android.R.id.home:
                    navigateUp();
                    break;
                default:
                    onOptionsItemSelected = false;
            }
        }
        return onOptionsItemSelected;
    }
}
