package com.galdenix.wifi.data.valvador.datasource;

import device.metadata.DeviceTypeDataModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValvaDorRemoteSource {

    /**
     * Suspends and resumes with the device type model for the given device id.
     */
    Object customDeviceType(String deviceId, Continuation<? super DeviceTypeDataModel> continuation);

    /**
     * Suspends until the rename finishes and yields Unit.
     */
    Object renameDevice(String deviceId, String name, Continuation<? super Unit> continuation);

    Object updateValvaDor(DeviceTypeDataModel deviceTypeDataModel, Continuation<? super Unit> continuation);

}
