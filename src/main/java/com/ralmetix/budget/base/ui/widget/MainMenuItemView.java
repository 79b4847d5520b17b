/*
 * Draws one navigation menu row from a NavigationItem. It uses one of two text views depending on
 * whether the item is selected, and those views are bound by the inflating subclass that create
 * returns.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.NavigationItem;

public class MainMenuItemView extends LinearLayout {
    TextView selectedTitle;

    TextView title;

    public static MainMenuItemView create(Context context) {
        return MainMenuItemView_.build(context);
    }

    public MainMenuItemView(Context context) {
        super(context);
    }

    /**
     * Exactly one of the two views is visible. The icon goes on its left edge, and the zeros leave
     * the other edges empty.
     */
    public void bind(NavigationItem item) {
        if (item.getSelected()) {
            selectedTitle.setVisibility(VISIBLE);
            title.setVisibility(GONE);
            selectedTitle.setText(item.getTitle());
            selectedTitle.setCompoundDrawablesWithIntrinsicBounds(item.getIconResId(), 0, 0, 0);
        } else {
            selectedTitle.setVisibility(GONE);
            title.setVisibility(VISIBLE);
            title.setText(item.getTitle());
            title.setCompoundDrawablesWithIntrinsicBounds(item.getIconResId(), 0, 0, 0);
        }
    }
}
