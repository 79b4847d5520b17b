/*
 * Builds a category row in code. build constructs the view and calls onFinishInflate, which
 * inflates the category name item layout into this view and binds amount, name and icon by id. The
 * initialized flag keeps a repeat call from inflating and binding again, while
 * super.onFinishInflate runs every time.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class CategoryItemView_ extends CategoryItemView {

    private Context context;
    private boolean initialized = false;

    public CategoryItemView_(Context context) {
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
     * Must follow inflate, since the ids only exist among the freshly added children. A missing id
     * leaves that field null, and bindItem uses all three fields without a check.
     */
    private void bindViews() {
        amount = (TextView) findViewById(ViewIds.amount);
        name = (TextView) findViewById(ViewIds.name);
        icon = (ImageView) findViewById(ViewIds.icon);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.fragment_categories_name_item, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static CategoryItemView build(Context context) {
        CategoryItemView_ view = new CategoryItemView_(context);
        view.onFinishInflate();
        return view;
    }

}
