/*
 * Row view for one budget item. It shows the item's title and total, a clipped progress image, and
 * the current and remaining amounts, all formatted in the main currency. bind picks the image
 * color from computeProgress, with the green and red ranges swapped when the item's enabled flag
 * is false.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CurrencyRepository;
import unnamed.DrawableIds;
import unnamed.ExportedAccount;
import unnamed.MoneyFormatter;

public class BudgetItemView
    extends LinearLayout
{

    TextView currentText;
    TextView restText;
    ImageView indicatorImage;
    TextView amountText;
    TextView nameText;

    public static BudgetItemView create(Context context) {
        return BudgetItemView_.build(context);
    }

    public BudgetItemView(Context context) {
        super(context);
    }

    public void bind(ExportedAccount item) {
        nameText.setText(item.title);
        String currencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
        MoneyFormatter.format(amountText, item.sum, currencyCode);
        // When enabled, progress below 7500 is green, 7500 to 8999 is yellow and anything else is
        // red, and rest is sum minus rate. For example, sum 200 and rate 100 give progress 5000
        // (green) and rest 100.
        if (item.enabled) {
            indicatorImage.setVisibility(0);
            int progress = computeProgress(item);
            if (progress >= 0 && progress < 7500) {
                indicatorImage.setImageResource(DrawableIds.bg_green_budget_clip);
                indicatorImage.getDrawable().setLevel(progress);
            } else
            if (progress >= 7500 && progress < 9000) {
                indicatorImage.setImageResource(DrawableIds.bg_yellow_budget_clip);
                indicatorImage.getDrawable().setLevel(progress);
            } else {
                indicatorImage.setImageResource(DrawableIds.bg_red_budget_clip);
                indicatorImage.getDrawable().setLevel(progress);
            }
            currentText.setVisibility(0);
            restText.setVisibility(0);
            MoneyFormatter.format(currentText, item.rate, currencyCode);
            double rest = item.sum - item.rate;
            MoneyFormatter.format(restText, rest, currencyCode);
        } else {
            // Uses the same thresholds with green and red swapped, and rest is rate minus sum. Sum
            // 200 and rate 100 give a red image at level 5000 and rest -100.
            indicatorImage.setVisibility(0);
            int progress = computeProgress(item);
            if (progress >= 0 && progress < 7500) {
                indicatorImage.setImageResource(DrawableIds.bg_red_budget_clip);
                indicatorImage.getDrawable().setLevel(progress);
            } else
            if (progress >= 7500 && progress < 9000) {
                indicatorImage.setImageResource(DrawableIds.bg_yellow_budget_clip);
                indicatorImage.getDrawable().setLevel(progress);
            } else {
                indicatorImage.setImageResource(DrawableIds.bg_green_budget_clip);
                indicatorImage.getDrawable().setLevel(progress);
            }
            currentText.setVisibility(0);
            restText.setVisibility(0);
            MoneyFormatter.format(currentText, item.rate, currencyCode);
            double rest = item.rate - item.sum;
            MoneyFormatter.format(restText, rest, currencyCode);
        }
    }

    // Share of the total reached, scaled to the 0..10000 drawable level range.
    private int computeProgress(ExportedAccount item) {
        double total = item.sum;
        double spent = Math.min(item.sum, item.rate);
        return ((int) Math.round((Math.round(spent * 10000D / total))));
    }
}
