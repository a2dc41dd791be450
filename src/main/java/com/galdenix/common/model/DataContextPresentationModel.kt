/*
 * Closed, Serializable set of data contexts: a location, a device by MAC address, or a device
 * owner.
 */
package com.galdenix.common.model

import java.io.Serializable

sealed class DataContextPresentationModel : Serializable {
    object Location : DataContextPresentationModel()
    data class Device(val macAddress: String) : DataContextPresentationModel()
    sealed class DeviceOwner : DataContextPresentationModel() {
        /**
         * Distinct from the top-level Location, so a when over the hierarchy handles both.
         */
        object Location : DataContextPresentationModel.DeviceOwner()
        data class Person(val personId: String) : DataContextPresentationModel.DeviceOwner()
    }
}
