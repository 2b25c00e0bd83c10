/*
 * Wraps one Date in a default-zone java.util.Calendar and answers display questions about it for
 * the ClubyCalendar.Calendar interface: the day of month, weekday and month names as fixed
 * strings, a zero-padded 24-hour time, and whether the date falls a given number of calendar days
 * before now. The Calendar is set once in the constructor and only read afterwards.
 */
package ir.obrorio.cluby;

import java.util.Calendar;
import java.util.Date;

public class ArabicCalendar implements ClubyCalendar.Calendar {

    private Calendar mCalendar;
    private Date date;

    public ArabicCalendar(Date date)
    {
        this.date = date;
        this.mCalendar = Calendar.getInstance();
        this.mCalendar.setTime(date);
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public boolean isDaysAgo(int days) {
        // Compares calendar dates, not elapsed time. Moving today back by days and then matching
        // year plus day of year makes isDaysAgo(1) true for 23:59 yesterday even at 00:05 today,
        // and isDaysAgo(0) means today. Checking the year keeps the same day of year in another
        // year from matching.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        return day.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == mCalendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public int getMonthDay() {
        return mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String getStrWeekDay() {
        switch (mCalendar.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.SATURDAY :
                return "السبت";

            case Calendar.SUNDAY :
                return "الاحد";

            case Calendar.MONDAY :
                return "الاثنين";

            case Calendar.TUESDAY :
                return "الثلاثاء";

            case Calendar.WEDNESDAY :
                return "الاربعاء";

            case Calendar.THURSDAY :
                return "الخميس";

            case Calendar.FRIDAY :
                return "الجمعة";
        }
        return "";
    }

    @Override
    public String HSformat() {

        String h = String.valueOf(mCalendar.get(Calendar.HOUR_OF_DAY));
        String s = String.valueOf(mCalendar.get(Calendar.MINUTE));

        // Pads each part to two digits, so 9:05 gives "09:05"; HOUR_OF_DAY makes it a 24-hour
        // clock.
        if (s.length() == 1) s = "0" + s;
        if (h.length() == 1) h = "0" + h;

        return h + ":" + s;
    }

    @Override
    public String getStrMonth() {
        // MONTH is zero-based, so it is matched against the Calendar month constants rather than
        // against numbers.
        switch (mCalendar.get(Calendar.MONTH))
        {
            case Calendar.JANUARY:
                return "\u06cc\u0646\u0627\u06cc\u0631";

            case Calendar.FEBRUARY:
                return "\u0641\u0628\u0631\u0627\u06cc\u0631";

            case Calendar.MARCH:
                return "مارس";

            case Calendar.APRIL:
                return "أبريل";

            case Calendar.MAY:
                return "مايو";

            case Calendar.JUNE:
                return "يونيو";

            case Calendar.JULY:
                return "يوليو";

            case Calendar.AUGUST:
                return "أغسطس";

            case Calendar.SEPTEMBER:
                return "سبتمبر";

            case Calendar.OCTOBER:
                return "أكتوبر";

            case Calendar.NOVEMBER:
                return "نوفمبر";

            case Calendar.DECEMBER:
                return "ديسمبر";
        }
        return "";
    }
}
