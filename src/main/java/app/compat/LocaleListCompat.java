/*
 * Locale list wrapper that hands every query to a LocaleListContract. Equality, hash and text all
 * come from the wrapped contract, so two wrappers match when their contracts do. The nested helper
 * builds platform LocaleLists and reads the system default lists.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public final LocaleListContract list;

    public static final class LocaleListApi {
        /**
         * Called with no arguments, this yields an empty list.
         */
        public static LocaleList create(Locale... locales) {
            return new LocaleList(locales);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    // Wraps an empty locale list; the wrapper is not kept.
    static {
        LocaleList emptyLocaleList = LocaleListApi.create();
        new LocaleListPlatform(emptyLocaleList);
    }

    public LocaleListCompat(LocaleListContract localeListContract) {
        this.list = localeListContract;
    }

    /**
     * Index bounds are those of the wrapped list; this method adds no check of its own.
     */
    public final Locale get(int index) {
        return this.list.get(index);
    }

    public boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.list.equals(((LocaleListCompat) obj).list);
    }

    public int hashCode() {
        return this.list.hashCode();
    }

    public final String toString() {
        return this.list.toString();
    }
}
