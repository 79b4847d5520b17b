/*
 * Callbacks for picking a month header and for selecting or clearing a date.
 */
package unnamed;

import java.util.Date;

public interface CalendarListener {

    void onMonthSelected(CalendarRow row);
    void onDateSelected(Date date);
    void onDateUnselected(Date date);

}
