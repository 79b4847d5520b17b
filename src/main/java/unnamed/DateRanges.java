package unnamed;

import android.util.Pair;

import java.util.Calendar;
import java.util.Date;

/**
 * Ranges run from the first millisecond of their first day to the last millisecond of their last
 * day, both inclusive. The budget period is the calendar month.
 */
public class DateRanges {

    public static Pair<Date, Date> getCurrentPeriodRange() {
        return getPeriodRange(new Date());
    }

    /** The month that holds the date. */
    public static Pair<Date, Date> getPeriodRange(Date date) {
        Calendar start = startOfDay(date);
        start.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        return range(start, end);
    }

    public static boolean isSameRange(Date first, Date second) {
        return getPeriodRange(first).first.equals(getPeriodRange(second).first);
    }

    public static Pair<Date, Date> dayRange(Date date) {
        Calendar start = startOfDay(date);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        return range(start, end);
    }

    public static Pair<Date, Date> yearRange(Date date) {
        Calendar start = startOfDay(date);
        start.set(Calendar.DAY_OF_YEAR, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.YEAR, 1);
        return range(start, end);
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // The end is the millisecond before the next range starts.
    private static Pair<Date, Date> range(Calendar start, Calendar next) {
        return new Pair<Date, Date>(start.getTime(), new Date(next.getTimeInMillis() - 1));
    }
}
