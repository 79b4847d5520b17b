/*
 * Creates MainMenuItemView rows that inflate their own layout and look up both title views, so
 * bind can be called as soon as build returns.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class MainMenuItemView_
        extends MainMenuItemView {

    private Context context_;
    /**
     * Guards against inflating the layout twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    public MainMenuItemView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        context_ = getContext();
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
    }

    private void bindViews() {
        selectedTitle = ((TextView) findViewById(ViewIds.selected_title));
        title = ((TextView) findViewById(ViewIds.title));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.view_main_menu_item, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    /**
     * Calls onFinishInflate itself because a view made in code gets no inflation callback.
     */
    public static MainMenuItemView build(Context context) {
        MainMenuItemView_ viewgroup_ = new MainMenuItemView_(context);
        viewgroup_.onFinishInflate();
        return viewgroup_;
    }
}
