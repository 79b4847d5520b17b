/*
 * Shows a transaction entry either as a subcategory line or as a category line with an icon. Each
 * bind shows exactly one of the two text views, chosen from the item's date field.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CategoryIcons;
import unnamed.ExportedTransaction;

public class CategoryTextItemView extends LinearLayout {
	TextView subcategoryName;
	TextView categoryName;

    public static CategoryTextItemView create(Context context) {
        return CategoryTextItemView_.build(context);
    }

	public CategoryTextItemView(Context context) {
		super(context);
	}

	/**
	 * A date of zero or more selects the subcategory line, and a negative date selects the
	 * category line. For example, date -1 shows name with the icon for index type, while date 0
	 * shows note alone.
	 */
	public void bind(ExportedTransaction item) {
        if (item.date >= 0) {
            bindSubcategory(item);
        } else {
            bindCategory(item);
        }
	}

	private void bindCategory(ExportedTransaction item) {
		subcategoryName.setVisibility(View.GONE);
		categoryName.setVisibility(View.VISIBLE);
		int resId = CategoryIcons.getInstance()
				.iconForIndex(item.type);
		categoryName.setText(item.name);
		// Puts the icon to the left of the text at its own size. The zero for each of the other
		// three sides means no drawable there.
		categoryName.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}

	private void bindSubcategory(ExportedTransaction item) {
		subcategoryName.setVisibility(View.VISIBLE);
		categoryName.setVisibility(View.GONE);
		subcategoryName.setText(item.note);	
	}
}
