/*
 * Shows one exchange rate pair: both currency codes and the rate in each direction, as given by
 * the item.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ExchangeRate;

public class ChooseRatesItemView extends LinearLayout {
    TextView sourceValue;
    TextView destValue;
    TextView sourceCode;
    TextView destCode;

    public static ChooseRatesItemView create(Context context) {
        return ChooseRatesItemView_.build(context);
    }

    public ChooseRatesItemView(Context context) {
        super(context);
    }

    public void bind(ExchangeRate item) {
        sourceCode.setText(item.sourceCode);
        destCode.setText(item.destCode);
        // Both numbers are shown exactly as String.valueOf renders them, with no rounding or
        // locale formatting applied here.
        sourceValue.setText(String.valueOf(item.rate));
        destValue.setText(String.valueOf(item.inverseRate));
    }
}
