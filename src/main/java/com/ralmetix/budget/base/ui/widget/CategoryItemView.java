/*
 * Shows one category row: its name, the icon CategoryIcons maps from the category's icon index,
 * and its amount formatted in the main currency code. The amount is hidden when it is zero. The
 * views come from CategoryItemView_ after inflation.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MoneyFormatter;
import unnamed.CategoryAmount;
import unnamed.CategoryIcons;
import unnamed.CurrencyRepository;

public class CategoryItemView extends LinearLayout {
    TextView amount;
    TextView name;
    ImageView icon;

    public static CategoryItemView create(Context context) {
        return CategoryItemView_.build(context);
    }
    public CategoryItemView(Context context) {
        super(context);
    }

   public void bindItem(CategoryAmount item) {
        name.setText(item.category.getName());
        int resId = CategoryIcons.getInstance().iconForIndex(item.category
                .getIconIndex());
        icon.setImageResource(resId);
        // Visibility is set in both branches, so a row bound again for another item never keeps
        // the previous state. For example, an amount of 0 hides the field, and any other value
        // shows and formats it.
        if (item.amount == 0) {
            amount.setVisibility(View.GONE);
        } else {
            amount.setVisibility(View.VISIBLE);
            MoneyFormatter.format(amount, item.amount, CurrencyRepository.getInstance().getMainCurrencyCode());
        }
   }
}
