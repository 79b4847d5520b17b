/*
 * Builds a budget report row in code. build constructs the view and calls onFinishInflate, which
 * inflates the row layout into this view and then assigns the inherited fields by id. Binding has
 * to follow inflation, because findViewById only finds children that already exist.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class BudgetReportItemView_ extends BudgetReportItemView {

    private Context context;
    private boolean initialized = false;

    public BudgetReportItemView_(Context context) {
        super(context);
        initContext();
    }

    private void initContext() {
        context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    private void bindViews() {
        contentBlock = findViewById(ViewIds.item);
        contentValue1 = (TextView) findViewById(ViewIds.planning);
        summaryTitle = (TextView) findViewById(ViewIds.unaccounted_item_name);
        titleText = (TextView) findViewById(ViewIds.group_name);
        contentValue3 = (TextView) findViewById(ViewIds.rest);
        titleRow = findViewById(ViewIds.group);
        summaryBlock = findViewById(ViewIds.unaccounted_item);
        contentValue2 = (TextView) findViewById(ViewIds.actual);
        contentTitle = (TextView) findViewById(ViewIds.item_name);
        summaryValue = (TextView) findViewById(ViewIds.unaccounted_item_actual);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen once per instance. A second call would otherwise attach
        // the layout's children again and rebind the fields to the duplicates.
        // super.onFinishInflate still runs on every call.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.activity_budget_report_item, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    /**
     * This view is made with new rather than inflated from a layout, so build triggers
     * onFinishInflate itself and returns a view that is already bound.
     */
    public static BudgetReportItemView build(Context context) {
        BudgetReportItemView_ view = new BudgetReportItemView_(context);
        view.onFinishInflate();
        return view;
    }

}
