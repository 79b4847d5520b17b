/*
 * Builds the category text row in code. build constructs the view and calls onFinishInflate, which
 * inflates the choose-category text layout as this view's children and then binds subcategoryName
 * and categoryName. The initialized flag lets this happen once, however often onFinishInflate is
 * called.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class CategoryTextItemView_ extends CategoryTextItemView {

    private Context context;
    private boolean initialized = false;

    public CategoryTextItemView_(Context context) {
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
     * bind reads both fields without null checks, so this lookup must have run, through build,
     * before bind is called.
     */
    private void bindViews() {
        subcategoryName = (TextView) findViewById(ViewIds.subcategory_name);
        categoryName = (TextView) findViewById(ViewIds.category_name);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.fragment_choose_category_text, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static CategoryTextItemView build(Context context) {
        CategoryTextItemView_ view = new CategoryTextItemView_(context);
        view.onFinishInflate();
        return view;
    }

}
