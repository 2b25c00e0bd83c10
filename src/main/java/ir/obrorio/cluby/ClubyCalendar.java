package ir.obrorio.cluby;

import android.content.Context;

import java.util.Date;

public class ClubyCalendar {
    /**
     * The "fa" language gets SolarCalendar; every other language gets ArabicCalendar.
     */
    public static Calendar getCalendar(Context context, Date date){
        if(MyApp.getLang(context).equals("fa"))
            return new SolarCalendar(date);
        else
            return new ArabicCalendar(date);
    }
    public interface Calendar {
        Date getDate();
        int getMonthDay();
        String getStrMonth();
        String HSformat();
        String getStrWeekDay();
        /** True on the calendar day the given number of days before today: 0 today, 1 yesterday. */
        boolean isDaysAgo(int days);
    }
}
