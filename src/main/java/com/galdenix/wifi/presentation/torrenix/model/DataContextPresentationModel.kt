/*
 * Serializable scope for presentation data: the location, a device by MAC address, or a device
 * owner, which is either the location or a person by id.
 */
package com.galdenix.wifi.presentation.torrenix.model

import java.io.Serializable

sealed class DataContextPresentationModel : Serializable {
    object Location : DataContextPresentationModel() {
        // Keeps the singleton instance after deserialization
        fun readResolve(): Any = Location
    }

    sealed class DeviceOwner : DataContextPresentationModel() {
        /**
         * This is a separate type from the top-level Location, so the two never compare equal.
         */
        object Location : DeviceOwner() {
            // Keeps the singleton instance after deserialization
            fun readResolve(): Any = Location
        }

        data class Person(val personId: String) : DeviceOwner()
    }

    data class Device(val macAddress: String) : DataContextPresentationModel()
}
