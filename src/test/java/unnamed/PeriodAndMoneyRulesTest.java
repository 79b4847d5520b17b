/*
 * Plain JUnit checks of the monthly period bounds from DateRanges and of the cent rounding in
 * RoundedAmount, with no activity involved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PeriodAndMoneyRulesTest {

    /**
     * Builds a local time down to the millisecond. Months are zero-based, so the Calendar
     * constants are used.
     */
    private static Date at(int year, int month, int day, int h, int m, int s, int ms) {
        Calendar c = new GregorianCalendar(year, month, day, h, m, s);
        c.set(Calendar.MILLISECOND, ms);
        return c.getTime();
    }

    @Test
    public void budgetPeriodIsTheWholeMonthBothEndsIncluded() {
        Pair<Date, Date> feb = DateRanges.getPeriodRange(at(2024, Calendar.FEBRUARY, 15, 10, 30, 0, 0));
        assertEquals(at(2024, Calendar.FEBRUARY, 1, 0, 0, 0, 0), feb.first);
        // 2024 is a leap year, so February ends on the 29th at its last millisecond.
        assertEquals(at(2024, Calendar.FEBRUARY, 29, 23, 59, 59, 999), feb.second);
        assertEquals(at(2023, Calendar.DECEMBER, 31, 23, 59, 59, 999),
                DateRanges.getPeriodRange(at(2023, Calendar.DECEMBER, 31, 23, 0, 0, 0)).second);
        // The previous period, as CategoryReport and AccountSummaryBuilder reach it.
        assertEquals(at(2024, Calendar.JANUARY, 1, 0, 0, 0, 0),
                DateRanges.getPeriodRange(DateUtils.addMilliseconds(feb.first, -1)).first);
        // createNextPeriodItems copies budget items once the month changes.
        assertFalse(DateRanges.isSameRange(at(2024, Calendar.JANUARY, 31, 23, 59, 59, 999), feb.first));
        assertTrue(DateRanges.isSameRange(feb.first, feb.second));
    }

    @Test
    public void amountsRoundHalfUpToCents() {
        // These are exact equality checks. As doubles, 1.005 and -2.675 sit just below their
        // halves, so they round up only if rounding works on the decimal value. Negatives round
        // away from zero.
        RoundedAmount amount = new RoundedAmount(0, true, 1.005, -2.675, 0.125, 10);
        assertEquals(1.01, amount.firstValue, 0);
        assertEquals(-2.68, amount.secondValue, 0);
        assertEquals(0.13, amount.thirdValue, 0);
    }
}
