/*
 * Concrete row view that inflates the budget row layout into itself and binds the five view fields
 * that bind fills in. build creates it in code and calls onFinishInflate by hand to do that work.
 * The _alreadyInflated_ flag keeps a later framework call from inflating the layout a second time.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class BudgetItemView_
    extends BudgetItemView
{

    private Context context_;
    private boolean _alreadyInflated_ = false;

    public BudgetItemView_(Context context) {
        super(context);
        initContext();
    }

    private void initContext() {
        context_ = getContext();
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
    }

    private void bindViews() {
        // findViewById returns null for any id missing from the row layout, which would leave that
        // field null when bind uses it.
        currentText = ((TextView) findViewById(ViewIds.current));
        restText = ((TextView) findViewById(ViewIds.rest));
        indicatorImage = ((ImageView) findViewById(ViewIds.indicator_image));
        amountText = ((TextView) findViewById(ViewIds.amount));
        nameText = ((TextView) findViewById(ViewIds.name));
    }

    @Override
    public void onFinishInflate() {
        if (!_alreadyInflated_) {
            _alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.fragment_budget_row, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static BudgetItemView build(Context context) {
        BudgetItemView_ impl = new BudgetItemView_(context);
        impl.onFinishInflate();
        return impl;
    }

}
