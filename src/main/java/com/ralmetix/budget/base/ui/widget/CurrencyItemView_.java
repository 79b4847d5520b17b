/*
 * Builds a currency list row in code. build constructs the view and calls onFinishInflate, which
 * inflates the currency item layout into this view and binds text, selectedIcon and moreItem. The
 * initialized flag makes inflation and binding happen only on the first call.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class CurrencyItemView_ extends CurrencyItemView {

    private Context context;
    private boolean initialized = false;

    public CurrencyItemView_(Context context) {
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
        text = (TextView) findViewById(ViewIds.text);
        // Looked up as a plain View, since bind only changes its visibility. The other two are
        // cast to TextView.
        selectedIcon = findViewById(ViewIds.selected_icon);
        moreItem = (TextView) findViewById(ViewIds.more_item);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.fragment_choose_currency_item, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static CurrencyItemView build(Context context) {
        CurrencyItemView_ view = new CurrencyItemView_(context);
        view.onFinishInflate();
        return view;
    }

}
