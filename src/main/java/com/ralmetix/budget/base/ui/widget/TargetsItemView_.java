/*
 * Creates TargetsItemView rows that inflate their own layout and bind the name, progress bar and
 * description views, so bind works right after build.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class TargetsItemView_
        extends TargetsItemView {

    private Context context_;
    /**
     * Keeps onFinishInflate from inflating the layout a second time when both build and the
     * framework call it.
     */
    private boolean alreadyInflated_ = false;

    public TargetsItemView_(Context context) {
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
        nameView = ((TextView) findViewById(ViewIds.name));
        progressBar = ((ProgressBar) findViewById(ViewIds.progress_bar));
        progressDescription = ((TextView) findViewById(ViewIds.
                progress_description));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.fragment_targets_item, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    /**
     * Runs onFinishInflate directly because a view created in code gets no inflation callback;
     * without this call, bind would find unset views.
     */
    public static TargetsItemView build(Context context) {
        TargetsItemView_ viewgroup_ = new TargetsItemView_(context);
        viewgroup_.onFinishInflate();
        return viewgroup_;
    }
}
