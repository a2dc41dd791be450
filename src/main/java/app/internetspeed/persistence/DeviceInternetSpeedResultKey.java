/*
 * A singleton key that passes KeyedValue the name deviceInternetSpeedResult and the NoResult
 * instance of DeviceInternetSpeedTestResultPersistenceModel. It has no state of its own.
 */
package app.internetspeed.persistence;

import com.galdenix.wifi.data.deviceinternetspeed.model.DeviceInternetSpeedTestResultPersistenceModel;

import app.data.repository.KeyedValue;

public final class DeviceInternetSpeedResultKey extends KeyedValue<DeviceInternetSpeedTestResultPersistenceModel> {
    public static final DeviceInternetSpeedResultKey INSTANCE = new DeviceInternetSpeedResultKey();

    public DeviceInternetSpeedResultKey() {
        super("deviceInternetSpeedResult", DeviceInternetSpeedTestResultPersistenceModel.NoResult.INSTANCE);
    }
}
