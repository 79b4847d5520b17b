/*
 * Completes CalendarItemView for instances created in code. It inflates the calendar item layout
 * into the view itself, looks up every child by id into the parent's fields, and then calls
 * bindDays. create constructs the view and calls onFinishInflate by hand, because a view built
 * with new is not inflated from XML, so the framework would not call that method.
 */
package com.ralmetix.budget.base.ui.widget.calendar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class CalendarItemView_
    extends CalendarItemView
{

    private Context context;
    /**
     * Guards onFinishInflate so the layout is inflated and bound only once, even when the method
     * is called both by create and by the framework.
     */
    private boolean initialized = false;

    public CalendarItemView_(Context context) {
        super(context);
        initContext();
    }

    private void initContext() {
        context = getContext();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
        }
    }

    /**
     * Lookup order only matters at the end: bindDays reads the day fields, so it runs after all of
     * them are assigned; an id missing from the layout leaves a null field that bindDays would
     * then fail on.
     */
    private void bindViews() {
        weekContainer = ((View) findViewById(ViewIds.week_container));
        day4Mark = ((View) findViewById(ViewIds.day4_mark));
        day5 = ((TextView) findViewById(ViewIds.day5));
        day4Header = ((TextView) findViewById(ViewIds.day4_header));
        day2Header = ((TextView) findViewById(ViewIds.day2_header));
        day3Container = ((View) findViewById(ViewIds.day3_container));
        day2Container = ((View) findViewById(ViewIds.day2_container));
        day7Mark = ((View) findViewById(ViewIds.day7_mark));
        day7Container = ((View) findViewById(ViewIds.day7_container));
        day4Container = ((View) findViewById(ViewIds.day4_container));
        day6Container = ((View) findViewById(ViewIds.day6_container));
        day1Container = ((View) findViewById(ViewIds.day1_container));
        day1Header = ((TextView) findViewById(ViewIds.day1_header));
        day1Mark = ((View) findViewById(ViewIds.day1_mark));
        day5Mark = ((View) findViewById(ViewIds.day5_mark));
        day3Mark = ((View) findViewById(ViewIds.day3_mark));
        separatorContainer = ((View) findViewById(ViewIds.separator_container));
        day6 = ((TextView) findViewById(ViewIds.day6));
        day5Header = ((TextView) findViewById(ViewIds.day5_header));
        day2 = ((TextView) findViewById(ViewIds.day2));
        day7Header = ((TextView) findViewById(ViewIds.day7_header));
        day5Container = ((View) findViewById(ViewIds.day5_container));
        monthName = ((TextView) findViewById(ViewIds.month_name));
        day1 = ((TextView) findViewById(ViewIds.day1));
        day3Header = ((TextView) findViewById(ViewIds.day3_header));
        day4 = ((TextView) findViewById(ViewIds.day4));
        day7 = ((TextView) findViewById(ViewIds.day7));
        day3 = ((TextView) findViewById(ViewIds.day3));
        day6Mark = ((View) findViewById(ViewIds.day6_mark));
        day2Mark = ((View) findViewById(ViewIds.day2_mark));
        year = ((TextView) findViewById(ViewIds.year));
        progressBar = ((View) findViewById(ViewIds.progress_bar));
        day6Header = ((TextView) findViewById(ViewIds.day6_header));
        bindDays();
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Inflating with this as the root attaches the layout's views as children of this
            // view, which is what lets findViewById in bindViews find them.
            inflate(getContext(), LayoutIds.view_calendar_item, this);
            bindViews();
        }
        // super runs outside the guard so the base class hook is still called every time.
        super.onFinishInflate();
    }

    public static CalendarItemView create(Context context) {
        CalendarItemView_ instance = new CalendarItemView_(context);
        instance.onFinishInflate();
        return instance;
    }
}
