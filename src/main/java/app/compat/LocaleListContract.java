/*
 * Minimal locale list view: indexed read, size, and access to the wrapped platform object.
 */
package app.compat;

import java.util.Locale;

public interface LocaleListContract {
    Locale get(int index);

    Object unwrap();

    int size();
}
