/*
 * One row of a month calendar: either a header carrying the month name, year and weekday names, or
 * a week of seven day slots. Instances come only from the two static factories. MonthBuilder fills
 * the day slots and leaves null where a day belongs to another month.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public class CalendarRow {

    public String[] weekdayNames;

    public String getMonthName() {
        return monthName;
    }

    public int getYear() {
        return year;
    }

    /**
     * False for a null, empty or blank name.
     */
    public boolean hasMonthName() {
        return StringUtils.isNotBlank(monthName);
    }

    private String monthName;
    private int year;

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    private boolean header;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private boolean selected;

    /**
     * One slot per weekday column; an entry may be null.
     */
    public final DayCell[] days = new DayCell[7];

    private CalendarRow() {
    }

    /**
     * Null slots are skipped, and the scan stops at the first selected day.
     */
    public boolean hasSelectedDay() {
        boolean b = false;
        for (DayCell day : days) {
            if (day != null && day.isSelected()) {
                b = true;
                break;
            }
        }
        return b;
    }

    public static CalendarRow createHeader(String monthName, int year, String[] weekdayNames) {
        CalendarRow row = new CalendarRow();
        row.monthName = monthName;
        row.year = year;
        row.weekdayNames = weekdayNames;
        row.header = true;
        return row;
    }

    public static CalendarRow createRow() {
        return new CalendarRow();
    }
}
