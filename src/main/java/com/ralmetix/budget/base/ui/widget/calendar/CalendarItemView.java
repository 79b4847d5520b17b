/*
 * Renders one row of a scrolling calendar list. A row is a month heading with weekday labels, a
 * week of up to seven day cells, or a loading row that shows only a progress bar. setItem picks
 * the mode from the CalendarRow and toggles the three containers so exactly one of them is
 * visible. Week rows are kept in currentItem, and taps and long presses on a day container look up
 * the matching DayCell there and hand it to the owning CalendarView, which forwards it to its
 * listener. Instances must come from create, because the generated subclass inflates the layout
 * and fills the view fields before bindDays runs.
 */
package com.ralmetix.budget.base.ui.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CalendarRow;
import unnamed.DayCell;
import unnamed.DrawableIds;
import unnamed.ItemViewHolder;

public class CalendarItemView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * One holder per weekday column, index 0 to 6 matching day1 to day7; filled by bindDays and
     * indexed in step with CalendarRow.days.
     */
    private ItemViewHolder[] dayHolders = new ItemViewHolder[7];

    View day1Container;
    TextView day1;
    View day1Mark;

    View day2Container;
    TextView day2;
    View day2Mark;

    View day3Container;
    TextView day3;
    View day3Mark;

    View day4Container;
    TextView day4;
    View day4Mark;

    View day5Container;
    TextView day5;
    View day5Mark;

    View day6Container;
    TextView day6;
    View day6Mark;

    View day7Container;
    TextView day7;
    View day7Mark;

    View separatorContainer;
    TextView monthName;
    TextView year;

    View weekContainer;
    TextView day1Header;
    TextView day2Header;
    TextView day3Header;
    TextView day4Header;
    TextView day5Header;
    TextView day6Header;
    TextView day7Header;

    View progressBar;

    /**
     * The week row last shown by showDays; null until then, which makes both click handlers return
     * early.
     */
    private CalendarRow currentItem;
    private CalendarView calendarView;

    public CalendarItemView(Context context) {
        super(context);
    }

    /**
     * Builds the view through the generated subclass so the layout is inflated and the views are
     * bound, then attaches the parent; calendarView must be set before setItem meets a non-header
     * row or any day is tapped.
     */
    public static CalendarItemView create(Context context, CalendarView parent) {
        CalendarItemView instance = CalendarItemView_.create(context);
        instance.calendarView = parent;
        return instance;
    }

    /**
     * Must run after every day view field is assigned, because each holder captures the current
     * view references and each container gets this view as its click and long-click listener.
     */
    protected void bindDays(){
        dayHolders[0] = new ItemViewHolder(day1, day1Container, day1Mark, null);
        dayHolders[1] = new ItemViewHolder(day2, day2Container, day2Mark, null);
        dayHolders[2] = new ItemViewHolder(day3, day3Container, day3Mark, null);
        dayHolders[3] = new ItemViewHolder(day4, day4Container, day4Mark, null);
        dayHolders[4] = new ItemViewHolder(day5, day5Container, day5Mark, null);
        dayHolders[5] = new ItemViewHolder(day6, day6Container, day6Mark, null);
        dayHolders[6] = new ItemViewHolder(day7, day7Container, day7Mark, null);

        day1Container.setOnClickListener(this);
        day1Container.setOnLongClickListener(this);

        day2Container.setOnClickListener(this);
        day2Container.setOnLongClickListener(this);

        day3Container.setOnClickListener(this);
        day3Container.setOnLongClickListener(this);

        day4Container.setOnClickListener(this);
        day4Container.setOnLongClickListener(this);

        day5Container.setOnClickListener(this);
        day5Container.setOnLongClickListener(this);

        day6Container.setOnClickListener(this);
        day6Container.setOnLongClickListener(this);

        day7Container.setOnClickListener(this);
        day7Container.setOnLongClickListener(this);
    }

    public void setItem(CalendarRow item) {
        if (item.isHeader()) {
            if (item.hasMonthName()){
                showMonth(item);
            } else {
                showDays(item);
            }
        } else {
            // Non-header rows show only the progress bar; unless the row is already selected, it
            // is passed to calendarView.dispatchItemClick, which calls the listener's
            // onMonthSelected.
            progressBar.setVisibility(VISIBLE);
            separatorContainer.setVisibility(GONE);
            weekContainer.setVisibility(GONE);

            if (!item.isSelected()){
                calendarView.dispatchItemClick(item);
            }
        }
    }

    private void showDays(CalendarRow item) {
        // Only this mode records currentItem, so clicks resolve against the week that is currently
        // displayed.
        currentItem = item;

        progressBar.setVisibility(GONE);
        separatorContainer.setVisibility(GONE);
        weekContainer.setVisibility(VISIBLE);

        // Assumes days has at most seven entries, one per holder; with fewer, the remaining
        // columns keep whatever they showed before.
        for (int i=0; i < item.days.length; i++){
            bindDay(dayHolders[i], item.days[i]);
        }
    }

    private void bindDay(ItemViewHolder holder, DayCell day) {
        // Empty cells use INVISIBLE rather than GONE so they keep their width and the other days
        // stay in their weekday columns.
        if (day == null){
            ItemViewHolder.getContentView(holder).setVisibility(View.INVISIBLE);
        } else {
            ItemViewHolder.getContentView(holder).setVisibility(View.VISIBLE);
            ItemViewHolder.getTitleView(holder).setText(String.valueOf(day.getDayOfMonth()));
            // Both branches set text color and background, because a recycled row may still carry
            // the highlight from another day.
            if (day.isSelected()){
                ItemViewHolder.getTitleView(holder).setBackgroundResource(DrawableIds.bg_today);
                ItemViewHolder.getTitleView(holder).setTextColor(Color.WHITE);
            } else {
                ItemViewHolder.getTitleView(holder).setTextColor(day.isWeekend() ? Color.GRAY : Color.BLACK);
                ItemViewHolder.getTitleView(holder).setBackgroundResource(android.R.color.transparent);
            }

            // The mark is colored by sign: an amount of -12.5 gets the negative drawable and 0.0
            // the neutral one; a null amount hides the mark but keeps its space.
            if (day.getAmount() != null){
                ItemViewHolder.getFooterView(holder).setVisibility(View.VISIBLE);
                double value = day.getAmount();
                if (value > 0){
                    ItemViewHolder.getFooterView(holder).setBackgroundResource(DrawableIds.bg_positive_calendar_mark);
                } else  if (value < 0) {
                    ItemViewHolder.getFooterView(holder).setBackgroundResource(DrawableIds.bg_negative_calendar_mark);
                }  else {
                    ItemViewHolder.getFooterView(holder).setBackgroundResource(DrawableIds.bg_netral_calendar_mark);
                }
            } else {
                ItemViewHolder.getFooterView(holder).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showMonth(CalendarRow item) {
        progressBar.setVisibility(GONE);
        separatorContainer.setVisibility(VISIBLE);
        weekContainer.setVisibility(GONE);

        monthName.setText(item.getMonthName());
        year.setText(String.valueOf(item.getYear()));

        // Reads weekdayNames[0] to [6], so the array needs at least seven entries, in the same
        // column order as the week rows.
        day1Header.setText(item.weekdayNames[0]);
        day2Header.setText(item.weekdayNames[1]);
        day3Header.setText(item.weekdayNames[2]);
        day4Header.setText(item.weekdayNames[3]);
        day5Header.setText(item.weekdayNames[4]);
        day6Header.setText(item.weekdayNames[5]);
        day7Header.setText(item.weekdayNames[6]);
    }

    @Override
    public void onClick(View view) {
        // No week row is bound yet, so taps are ignored.
        if (currentItem == null){
            return;
        }

        // Each branch needs both the identity match and a non-null cell, so a tap on an empty
        // column dispatches nothing.
        if ((view == day1Container) && currentItem.days[0] != null){
            calendarView.dispatchLongClick(currentItem.days[0]);
        } else if ((view == day2Container) && currentItem.days[1] != null){
            calendarView.dispatchLongClick(currentItem.days[1]);
        } else if ((view == day3Container) && currentItem.days[2] != null){
            calendarView.dispatchLongClick(currentItem.days[2]);
        } else if ((view == day4Container) && currentItem.days[3] != null){
            calendarView.dispatchLongClick(currentItem.days[3]);
        } else if ((view == day5Container) && currentItem.days[4] != null){
            calendarView.dispatchLongClick(currentItem.days[4]);
        } else if ((view == day6Container) && currentItem.days[5] != null){
            calendarView.dispatchLongClick(currentItem.days[5]);
        } else if ((view == day7Container) && currentItem.days[6] != null){
            calendarView.dispatchLongClick(currentItem.days[6]);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        boolean handled = false;
        // Before any week row is bound, the press is reported as not handled.
        if (currentItem == null){
            return handled;
        }

        if ((view == day1Container) && currentItem.days[0] != null){
            calendarView.dispatchClick(currentItem.days[0]);
        } else if ((view == day2Container) && currentItem.days[1] != null){
            calendarView.dispatchClick(currentItem.days[1]);
        } else if ((view == day3Container) && currentItem.days[2] != null){
            calendarView.dispatchClick(currentItem.days[2]);
        } else if ((view == day4Container) && currentItem.days[3] != null){
            calendarView.dispatchClick(currentItem.days[3]);
        } else if ((view == day5Container) && currentItem.days[4] != null){
            calendarView.dispatchClick(currentItem.days[4]);
        } else if ((view == day6Container) && currentItem.days[5] != null){
            calendarView.dispatchClick(currentItem.days[5]);
        } else if ((view == day7Container) && currentItem.days[6] != null){
            calendarView.dispatchClick(currentItem.days[6]);
        }
        // every long click is consumed once a week row is bound
        handled = true;

        return handled;
    }
}
