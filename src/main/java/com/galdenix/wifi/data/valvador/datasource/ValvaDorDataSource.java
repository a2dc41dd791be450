/*
 * Suspending data source contract: updateValvaDor takes a device type and completes with Unit
 * through a Kotlin Continuation.
 */
package com.galdenix.wifi.data.valvador.datasource;

import device.metadata.DeviceTypeDataModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValvaDorDataSource {

    Object updateValvaDor(DeviceTypeDataModel deviceTypeDataModel, Continuation<? super Unit> continuation);

}
