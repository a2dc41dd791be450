/*
 * Declares storage for device timeouts keyed by MAC address: save a persistence model, read a
 * state model back, or clear an entry.
 */
package devicetimeout;

import app.backoff.DeviceTimeoutPersistenceModel;

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel;

public interface DeviceTimeoutStore {
    void clearDeviceTimeout(String macAddress);

    void saveDeviceTimeout(DeviceTimeoutPersistenceModel deviceTimeoutPersistenceModel);

    DeviceTimeoutStateDataModel getDeviceTimeout(String macAddress);
}
