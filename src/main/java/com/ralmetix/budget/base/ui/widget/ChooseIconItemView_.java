/*
 * Builds the icon choice cell in code. build constructs the view and calls onFinishInflate, which
 * on the first call inflates the icon item layout into this view and binds icon, the only field
 * the cell needs. super.onFinishInflate runs on every call.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class ChooseIconItemView_ extends ChooseIconItemView {

    private Context context;
    private boolean initialized = false;

    public ChooseIconItemView_(Context context) {
        super(context);
        initContext();
    }

    private void initContext() {
        context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    /**
     * Runs after inflation. bind calls icon.setImageResource without a check, so a layout without
     * this id would leave the field null.
     */
    private void bindViews() {
        icon = (ImageView) findViewById(ViewIds.icon);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.fragment_choose_icon_item, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static ChooseIconItemView build(Context context) {
        ChooseIconItemView_ view = new ChooseIconItemView_(context);
        view.onFinishInflate();
        return view;
    }

}
