/*
 * List adapter that shows each CalendarRow item as a CalendarItemView tied to the given
 * CalendarView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ralmetix.budget.base.ui.widget.calendar.CalendarItemView;
import com.ralmetix.budget.base.ui.widget.calendar.CalendarView;

public final class CalendarAdapter extends BaseItemAdapter {

    final CalendarView calendarView;

    public CalendarAdapter(CalendarView view, CalendarPresenter presenter) {
        calendarView = view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and only rebound to the new row instead of a new item view
        // being created.
        CalendarItemView view = convertView == null
            ? CalendarItemView.create(parent.getContext(), calendarView)
            : (CalendarItemView) convertView;
        view.setItem((CalendarRow)getItem(position));
        return view;
    }
}
