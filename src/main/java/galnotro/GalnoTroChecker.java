/*
 * Reports whether the default locale's week starts on Sunday, using java.time on API 26 and later
 * and Calendar on older devices.
 */
package galnotro;

import android.os.Build;

import java.time.DayOfWeek;
import java.time.temporal.WeekFields;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GalnoTroChecker implements GalnoTroProvider {
    @Override
    public final boolean isSundayFirst() {
        Locale locale = Locale.getDefault();
        if (Build.VERSION.SDK_INT >= 26) {
            // Locales listed here are not treated as Sunday-first even if the platform reports so.
            Map firstDayOverrides = MapsKt.mapOf(TuplesKt.to(new Locale("pt", "PT"), DayOfWeek.MONDAY));
            DayOfWeek galnoTro = DayOfWeek.from(WeekFields.of(locale).getFirstDayOfWeek());
            // Any first day other than Sunday gives false, as does a locale matched exactly by a
            // key in the override map.
            if (galnoTro != DayOfWeek.SUNDAY || firstDayOverrides.containsKey(locale)) {
                return false;
            }
        } else if (Calendar.getInstance(locale).getFirstDayOfWeek() != 1) {
            // Calendar numbers Sunday as 1, so any other value means a non-Sunday start.
            return false;
        }
        return true;
    }
}
