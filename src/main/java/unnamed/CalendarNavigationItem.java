/*
 * Navigation entry for the calendar section with a calendar icon. Its title is looked up through
 * the stored Context on every getTitle call, so the Context must stay usable.
 */
package unnamed;

import android.content.Context;

public class CalendarNavigationItem extends AbstractNavigationItem {
    private final Context context;

    public CalendarNavigationItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return DrawableIds.ic_calendar;
    }

    @Override
    public String getTitle() {
        return context.getString(StringIds.calendar_title);
    }

    @Override
    public NavigationSection getSection() {
        return NavigationSection.CALENDAR;
    }
}
