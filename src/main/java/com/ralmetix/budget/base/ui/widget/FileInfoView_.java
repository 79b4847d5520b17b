/*
 * Builds a file chooser row in code. build constructs the view and calls onFinishInflate, which
 * inflates the file item layout into this view and binds name and icon by id. Later
 * onFinishInflate calls skip inflation because of the initialized flag, and only run
 * super.onFinishInflate.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class FileInfoView_ extends FileInfoView {

    private Context context;
    private boolean initialized = false;

    public FileInfoView_(Context context) {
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
     * Runs only after inflate has added the children. bind uses both fields without a null check.
     */
    private void bindViews() {
        name = (TextView) findViewById(ViewIds.name);
        icon = (ImageView) findViewById(ViewIds.icon);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.fragment_choose_file_item, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static FileInfoView build(Context context) {
        FileInfoView_ view = new FileInfoView_(context);
        view.onFinishInflate();
        return view;
    }

}
