/*
 * Identifies the data context a screen is opened for: a single device by MAC address, a person
 * owner by id, or the location. The location appears both as a DeviceOwner case and as a top-level
 * case.
 */
package com.galdenix.wifi.ui.torrenix.model

import java.io.Serializable

/**
 * Being Serializable lets these values travel in a Bundle as navigation arguments.
 */
sealed class DataContextNavigationArgument : Serializable {

    data class Device(
        val deviceMacAddress: String
    ) : DataContextNavigationArgument()

    sealed class DeviceOwner : DataContextNavigationArgument() {
        data class Person(
            val id: String
        ) : DeviceOwner()

        data object Location : DeviceOwner()
    }

    data object Location : DataContextNavigationArgument()
}
