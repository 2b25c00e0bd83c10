package ir.obrorio.cluby;

import java.util.Calendar;
import java.util.Date;

/**
 * The Persian (Solar Hijri) date of one Date in the default zone; the date and the time of day
 * come from ArabicCalendar. The Gregorian day is counted from a fixed epoch and split into 33-year
 * cycles, 4-year groups and years; the first six months have 31 days and the next five 30.
 */
public class SolarCalendar extends ArabicCalendar {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    // Indexed by DAY_OF_WEEK % 7, so Saturday (7) comes first.
    private static final String[] WEEK_DAYS = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private int month;
    private int monthDay;
    private int weekDay;

    public SolarCalendar(Date date)
    {
        super(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        weekDay = calendar.get(Calendar.DAY_OF_WEEK) % 7;

        int gy = calendar.get(Calendar.YEAR);
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + calendar.get(Calendar.DAY_OF_MONTH) + DAYS_BEFORE_MONTH[gm - 1];
        days %= 12053;
        days %= 1461;
        if (days > 365) days = (days - 1) % 365;
        if (days < 186) {
            month = days / 31;
            monthDay = 1 + days % 31;
        } else {
            month = 6 + (days - 186) / 30;
            monthDay = 1 + (days - 186) % 30;
        }
    }

    @Override
    public int getMonthDay() {
        return monthDay;
    }

    @Override
    public String getStrWeekDay() {
        return WEEK_DAYS[weekDay];
    }

    @Override
    public String getStrMonth() {
        return MONTHS[month];
    }
}
