/*
 * Shows a currency list entry either as the more item or as a named currency with an optional
 * selected mark.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CurrencyItem;

public class CurrencyItemView extends LinearLayout {
    TextView text;
    TextView moreItem;
    View selectedIcon;

    public static CurrencyItemView create(Context context) {
        return CurrencyItemView_.build(context);
    }

    public CurrencyItemView(Context context) {
        super(context);
    }

    /**
     * An enabled item shows only moreItem. Otherwise the text shows the currency's display name
     * and selectedIcon follows visible; for example, enabled false and visible true shows the name
     * with the mark. Every branch sets all three visibilities, so reused views carry no old state.
     */
    public void bind(CurrencyItem item) {
        if (item.enabled) {
            text.setVisibility(View.GONE);
            moreItem.setVisibility(View.VISIBLE);
            selectedIcon.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            moreItem.setVisibility(View.GONE);
            selectedIcon.setVisibility(item.visible ? View.VISIBLE
                    : View.GONE);
            text.setText(item.item.getDisplayName());
        }
    }
}
