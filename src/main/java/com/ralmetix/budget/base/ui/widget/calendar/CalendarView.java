/*
 * A ListView of calendar rows backed by a CalendarAdapter that each constructor installs.
 * setDateRange builds month headings and week rows from localized month and weekday names,
 * replaces the adapter contents and scrolls to today's month. Day cells and loading rows call back
 * into the dispatch methods, which forward to the registered CalendarListener when one is set.
 */
package com.ralmetix.budget.base.ui.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ArrayIds;
import unnamed.CalendarAdapter;
import unnamed.CalendarListener;
import unnamed.CalendarRow;
import unnamed.DayCell;
import unnamed.MonthBuilder;

public class CalendarView extends ListView {

    private CalendarListener dateListener;

    public CalendarView(Context context) {
        super(context);
        setAdapter(new CalendarAdapter(this, null));
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new CalendarAdapter(this, null));
    }

    public void setOnDateClickListener(CalendarListener dateListener){
        this.dateListener = dateListener;
    }

    public void setDateRange(Date min, Date max, Date today){
        String[] months = getContext().getResources().getStringArray(ArrayIds.months);
        String[] weekdays = getWeekDays();

        List<CalendarRow> data = new MonthBuilder(months, weekdays).buildWeeks(min, max, today);
        // The overridden getAdapter returns the CalendarAdapter cast, which holds because both
        // constructors install one.
        CalendarAdapter adapter = getAdapter();
        // Old rows are cleared first, so repeated calls replace the range instead of appending to
        // it.
        adapter.clearItems();
        for (CalendarRow row : data){
            adapter.addItem(row);
        }
        adapter.notifyDataSetChanged();

        scrollToToday();
    }

    /**
     * Walks the rows in order, remembering the last month heading; at the first row holding the
     * selected day it selects that heading, so today's month is shown from its top. Example:
     * heading at 4 and weeks at 5 to 9, with today in row 7, selects position 4. With no selected
     * day, nothing scrolls.
     */
    public void scrollToToday() {
        CalendarAdapter adapter = getAdapter();

        int position = -1;
        for (int i=0; i < adapter.getCount(); i++){
            CalendarRow item = (CalendarRow) adapter.getItem(i);
            if (item.hasMonthName()){
                position = i;
            } else if (item.hasSelectedDay()){
                setSelection(position);
                break;
            }
        }
    }

    public void dispatchClick(DayCell item) {
        if (dateListener != null){
            dateListener.onDateSelected(item.getDate());
        }
    }

    public void dispatchLongClick(DayCell item) {
        // Only days that carry an amount are reported to onDateUnselected.
        if ((item.getAmount() != null) && (dateListener != null)){
            dateListener.onDateUnselected(item.getDate());
        }
    }

    @Override
    public CalendarAdapter getAdapter() {
        return (CalendarAdapter) super.getAdapter();
    }

    /**
     * getShortWeekdays is indexed by Calendar.SUNDAY through SATURDAY with index 0 unused, so one
     * slot fewer gives seven names; the loop starts at the locale's first weekday and steps one
     * day at a time, so with Monday first the result runs Monday to Sunday.
     */
    public String[] getWeekDays(){
        final DateFormatSymbols dfs = new DateFormatSymbols();
        String[] weekDays = dfs.getShortWeekdays();

        String[] weekdays = new String[weekDays.length - 1];

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        for (int i=0; i < weekdays.length; i++){
            weekdays[i] = weekDays[calendar.get(Calendar.DAY_OF_WEEK)];
            calendar.add(Calendar.DATE, 1);
        }

        return weekdays;
    }

    public void dispatchItemClick(CalendarRow item) {
        if (dateListener != null){
            dateListener.onMonthSelected(item);
        }
    }

    public void refresh() {
        getAdapter().notifyDataSetChanged();
    }
}
