/*
 * Lays out calendar months as a flat list of rows: for each month a header row, then week rows of
 * seven cells. Cells outside that month stay null, and the cell for the current day is marked
 * selected. buildWeeks() drives one Calendar forward month by month, and each helper advances it
 * in place, so the order of the calls matters.
 */
package unnamed;

import org.apache.commons.lang3.time.DateUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthBuilder {

    private final String[] monthNames;
    private final String[] weekdayNames;
    private List weeks;

    public MonthBuilder(String[] monthNames, String[] weekdayNames) {
        this.monthNames = monthNames;
        this.weekdayNames = weekdayNames;
    }

    public List buildWeeks(Date from, Date to, Date currentDay) {
        weeks = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);

        Calendar current = Calendar.getInstance();
        current.setTime(currentDay);

        // Each pass leaves the calendar just past the month it added, and that date becomes the
        // new from, so months are added until the calendar reaches or passes to.
        while (from.before(to)) {
            addMonth(calendar, current);
            from = calendar.getTime();
        }

        return weeks;
    }

    private void addMonth(Calendar calendar, Calendar current) {
        int month = calendar.get(Calendar.MONTH);

        weeks.add(CalendarRow.createHeader(
            monthNames[month], calendar.get(Calendar.YEAR), weekdayNames));

        // getTime() forces the calendar to recompute its fields after set()
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.getTime();
        // The first of the month plus one month minus one day is the month's last day: from 1
        // February the calendar goes to 1 March and then back to the last day of February.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date monthTo = calendar.getTime();

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.getTime();

        // This moves back to the first day of the week that contains the 1st, so the first row can
        // start in the previous month; those cells stay null.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        Date d;
        for (d = calendar.getTime(); !d.after(monthTo); d = calendar.getTime()) {

            addWeek(calendar, month, current);
        }

        calendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    private void addWeek(Calendar calendar, int month, Calendar current) {
        CalendarRow row = CalendarRow.createRow();
        for (int i = 0; i < row.days.length; ++i) {
            row.days[i] = (month == calendar.get(Calendar.MONTH))
                ? createDay(calendar, current)
                : null;
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        weeks.add(row);
    }

    private DayCell createDay(Calendar calendar, Calendar current) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Saturday and Sunday count as the weekend, whatever the locale's first day of the week.
        boolean weekend = dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
        DayCell day = new DayCell(calendar.getTime(), calendar.get(Calendar.DAY_OF_MONTH), weekend);
        day.setSelected(DateUtils.isSameDay(calendar, current));
        return day;
    }


}
