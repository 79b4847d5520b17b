/*
 * Completes HomeUnitItemView for rows created in code. On the first onFinishInflate it inflates
 * the home screen manager item layout into this view, binds the two image buttons and the checkbox
 * by id, and attaches click listeners to the buttons. create calls onFinishInflate itself, because
 * a view built with new is not inflated from XML.
 */
package com.ralmetix.budget.base.ui.widget.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import unnamed.HomeUnitViewFirstClickListener;
import unnamed.HomeUnitViewSecondClickListener;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class HomeUnitItemView_
    extends HomeUnitItemView
{

    private Context context;
    /**
     * Keeps inflation and binding to a single run even if onFinishInflate is called again.
     */
    private boolean initialized = false;

    public HomeUnitItemView_(Context context) {
        super(context);
        initContext();
    }

    private void initContext() {
        context = getContext();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
        }
    }

    private void bindViews() {
        upButton = ((ImageButton) findViewById(ViewIds.up_btn));
        downButton = ((ImageButton) findViewById(ViewIds.down_btn));
        checkBox = ((CheckBox) findViewById(ViewIds.check_btn));
        {
            // The down button gets the first click listener and the up button the second, each
            // given this row; a button missing from the layout simply gets no listener.
            View view = findViewById(ViewIds.down_btn);
            if (view!= null) {
                view.setOnClickListener(new HomeUnitViewFirstClickListener(this));
            }
        }
        {
            View view = findViewById(ViewIds.up_btn);
            if (view!= null) {
                view.setOnClickListener(new HomeUnitViewSecondClickListener(this));
            }
        }
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Inflating with this as the root makes the layout's views children of this row, so
            // the id lookups in bindViews can find them.
            inflate(getContext(), LayoutIds.activity_home_screen_manager_item, this);
            bindViews();
        }
        // super runs outside the guard so the base hook is called every time.
        super.onFinishInflate();
    }

    public static HomeUnitItemView create(Context context) {
        HomeUnitItemView_ instance = new HomeUnitItemView_(context);
        instance.onFinishInflate();
        return instance;
    }
}
