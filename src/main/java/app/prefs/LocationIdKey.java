/*
 * Defines "location_id" as a shared StringKey, passing null as the second constructor argument.
 */
package app.prefs;

import app.data.repository.StringKey;

public final class LocationIdKey extends StringKey {
    public static final LocationIdKey INSTANCE = new LocationIdKey();

    public LocationIdKey() {
        super("location_id", null);
    }
}
