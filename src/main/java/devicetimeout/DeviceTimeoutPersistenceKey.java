/*
 * Supplies one shared KeyedValue typed to DeviceTimeoutPersistenceModel, built once in the static
 * initializer with key name DEVICE_TIMEOUT_PERSISTENCE and null as the second argument.
 */
package devicetimeout;

import app.backoff.DeviceTimeoutPersistenceModel;
import app.data.repository.KeyedValue;

public final class DeviceTimeoutPersistenceKey extends KeyedValue<DeviceTimeoutPersistenceModel> {
    public static final DeviceTimeoutPersistenceKey INSTANCE;

    public DeviceTimeoutPersistenceKey() {
        super("DEVICE_TIMEOUT_PERSISTENCE", null);
    }

    static {
        DeviceTimeoutPersistenceKey deviceTimeoutPersistenceKey = new DeviceTimeoutPersistenceKey();
        INSTANCE = deviceTimeoutPersistenceKey;
    }
}
