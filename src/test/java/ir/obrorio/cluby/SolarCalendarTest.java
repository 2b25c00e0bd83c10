/*
 * Checks SolarCalendar's conversion of a Gregorian moment into a solar month day, month and
 * weekday names and an hours-and-minutes string, and that it keeps the Date it was given.
 */
package ir.obrorio.cluby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class SolarCalendarTest {

    /**
     * Months come in 1-based and are lowered by one for Calendar; clear() zeroes seconds and
     * milliseconds, so each moment is exact in the default time zone.
     */
    private static SolarCalendar at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return new SolarCalendar(c.getTime());
    }

    @Test
    public void newYearIsFirstOfFarvardin() {
        SolarCalendar nowruz = at(2021, 3, 21, 9, 5);
        assertEquals(1, nowruz.getMonthDay());
        assertEquals("فروردین", nowruz.getStrMonth());
        assertEquals("یکشنبه", nowruz.getStrWeekDay());
        assertEquals("09:05", nowruz.HSformat());
    }

    @Test
    public void laterMonthsAndLeapYearEnd() {
        SolarCalendar dey = at(2024, 12, 21, 23, 30);
        assertEquals(1, dey.getMonthDay());
        assertEquals("دی", dey.getStrMonth());
        assertEquals("شنبه", dey.getStrWeekDay());

        SolarCalendar lastDay = at(2025, 3, 20, 0, 0);
        // Day 30 of the last month is reachable only in a leap year, so this checks the leap-year
        // end.
        assertEquals(30, lastDay.getMonthDay());
        assertEquals("اسفند", lastDay.getStrMonth());

        SolarCalendar mehr = at(2023, 9, 23, 12, 0);
        assertEquals(1, mehr.getMonthDay());
        assertEquals("مهر", mehr.getStrMonth());
    }

    @Test
    public void keepsTheGivenDate() {
        Date d = new Date(1600000000000L);
        // assertSame checks identity: getDate returns the very Date passed in, not a copy.
        assertSame(d, new SolarCalendar(d).getDate());
    }
}
