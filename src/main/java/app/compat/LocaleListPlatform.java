/*
 * Implements the contract over an android.os.LocaleList by forwarding each call to it.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListPlatform implements LocaleListContract {
    public final LocaleList localeList;

    /**
     * Accepts any Object but casts it, so an argument that is not a LocaleList throws
     * ClassCastException at construction.
     */
    public LocaleListPlatform(Object localeList) {
        this.localeList = (LocaleList) localeList;
    }

    /**
     * Compares the wrapped list with what the other contract unwraps, so two wrappers of equal
     * LocaleLists are equal.
     */
    public final boolean equals(Object obj) {
        return this.localeList.equals(((LocaleListContract) obj).unwrap());
    }

    @Override
    public final Locale get(int index) {
        return this.localeList.get(index);
    }

    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    public final String toString() {
        return this.localeList.toString();
    }

    @Override
    public final Object unwrap() {
        return this.localeList;
    }
}
