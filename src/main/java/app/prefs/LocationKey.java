/*
 * Defines "location" as a KeyedValue typed to LocationPersistenceModel rather than String, with
 * null as its second argument.
 */
package app.prefs;

import app.data.repository.KeyedValue;
import app.network.LocationPersistenceModel;

public final class LocationKey extends KeyedValue<LocationPersistenceModel> {
    public static final LocationKey INSTANCE = new LocationKey();

    public LocationKey() {
        super("location", null);
    }
}
