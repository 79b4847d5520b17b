/*
 * Shows one icon choice. The selected one gets a block background and the others get a transparent
 * background.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.IconItem;

public class ChooseIconItemView extends LinearLayout {
	  ImageView icon;

	public static ChooseIconItemView create(Context context) {
        return ChooseIconItemView_.build(context);
      }

	  public ChooseIconItemView(Context context) {
	    super(context);
	  }

	  public void bind(IconItem item) {
	    icon.setImageResource(item.iconResId);
	    // Both branches set a background, so a view bound again for another item drops the
	    // previous highlight.
	    if (item.selected) {
	      setBackgroundResource(DrawableIds.bg_block_content);
	    } else {
	      setBackgroundColor(getResources().getColor(ColorIds.transparent));
	    }
	  }
	}
