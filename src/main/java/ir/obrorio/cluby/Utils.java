/*
 * Picks a language code, "ar", "fa" or "none", from the device locale or, failing that, the time
 * zone. It also checks whether a package is installed.
 */
package ir.obrorio.cluby;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;
import java.util.TimeZone;

public class Utils {
    private static String[] arabicLangTZ = {
            "Asia/Aden",
            "Asia/Amman",
            "Asia/Baghdad",
            "Asia/Bahrain",
            "Asia/Beirut",
            "Asia/Damascus",
            "Asia/Dubai",
            "Asia/Gaza",
            "Asia/Hebron",
            "Asia/Kuwait",
            "Asia/Muscat",
            "Asia/Qatar",
            "Asia/Riyadh",

            "Africa/Algiers",
            "Africa/Cairo",
            "Africa/Tripoli",
            "Africa/Casablanca",
            "Africa/Mogadishu",
            "Africa/Khartoum"
    };

    private static String[] persianLangTZ = {
            "Asia/Tehran",
            "Asia/Kabul"
    };

    /**
     * The locale language is checked first, then the time zone lists. For example, an English
     * locale with Asia/Tehran gives "fa", and an English locale with Europe/Paris gives "none".
     */
    public static String getDefaultLang() {
        String deviceLang = Locale.getDefault().getLanguage();
        if (deviceLang.equals("ar"))
            return "ar";
        if (deviceLang.equals("fa"))
            return "fa";

        String time_zone = TimeZone.getDefault().getID();
        for (int i = 0; i < arabicLangTZ.length; ++i) {
            if (arabicLangTZ[i].equals(time_zone))
                return "ar";
        }
        for (int i = 0; i < persianLangTZ.length; ++i) {
            if (persianLangTZ[i].equals(time_zone))
                return "fa";
        }

        return "none";
    }
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. That case
            // returns false, and reaching the next line returns true.
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
