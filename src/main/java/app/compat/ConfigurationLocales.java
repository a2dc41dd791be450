/*
 * Reads a Configuration's locales through the platform LocaleList, which exists from API 24, and
 * wraps them as a LocaleListCompat over a LocaleListPlatform.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationLocales {

    public static final class ConfigurationApi24 {
        public static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }
    }

    public static LocaleListCompat wrap(Configuration configuration) {
        LocaleList locales = ConfigurationApi24.getLocales(configuration);
        return new LocaleListCompat(new LocaleListPlatform(locales));
    }
}
