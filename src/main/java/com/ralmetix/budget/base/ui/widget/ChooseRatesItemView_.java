/*
 * Builds an exchange rate row in code. build constructs the view and calls onFinishInflate, which
 * inflates the rates item layout into this view and binds the two code and two value text views.
 * The initialized flag keeps repeated onFinishInflate calls from inflating again.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class ChooseRatesItemView_ extends ChooseRatesItemView {

    private Context context;
    private boolean initialized = false;

    public ChooseRatesItemView_(Context context) {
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
     * Each id maps to the field of the same role: source or destination, code or value. All four
     * are TextViews, so swapping two ids here would put text in the wrong places without any
     * error.
     */
    private void bindViews() {
        destCode = (TextView) findViewById(ViewIds.dest_currency_code);
        destValue = (TextView) findViewById(ViewIds.dest_currency_value);
        sourceValue = (TextView) findViewById(ViewIds.source_currency_value);
        sourceCode = (TextView) findViewById(ViewIds.source_currency_code);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.activity_choose_rates_item, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static ChooseRatesItemView build(Context context) {
        ChooseRatesItemView_ view = new ChooseRatesItemView_(context);
        view.onFinishInflate();
        return view;
    }

}
