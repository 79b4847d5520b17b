/*
 * Shows one target row: its name, a progress bar, and a text of the current amount over the target
 * amount in the account's currency. The views are bound by the inflating subclass that create
 * returns.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DbTarget;

import unnamed.MoneyFormatter;

public class TargetsItemView extends LinearLayout {
    TextView nameView;

    ProgressBar progressBar;

    TextView progressDescription;

    public static TargetsItemView create(Context context) {
        return TargetsItemView_.build(context);
    }

    public TargetsItemView(Context context) {
        super(context);
    }

    public void bind(DbTarget target) {
        nameView.setText(target.getName());

        double targetAmount = target.getAmount();
        int amountRounded = (int) Math.round(targetAmount);

        double currentAmount = target.getCurrentAmount();
        int currentAmountRounded = (int) Math.round(currentAmount);

        // The bar works in whole units taken from the rounded amounts, and progress is capped at
        // the maximum, so an overshoot fills the bar. A target of 99.6 and a current amount of
        // 150.2 give a max of 100 and progress of 100.
        progressBar.setMax(amountRounded);
        progressBar.setProgress(Math.min(currentAmountRounded, amountRounded));

        String currencyCode = target.getAccount().getCurrencyCode();

        String currentAmountTitle = MoneyFormatter.format(currentAmount, currencyCode);
        String targetAmountTitle = MoneyFormatter.format(targetAmount, currencyCode);

        // The text uses the unrounded amounts, so it can show more than the bar does.
        String progressTitle = String.format("%s/%s", currentAmountTitle, targetAmountTitle);

        progressDescription.setText(progressTitle);
    }

}
