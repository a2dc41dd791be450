/*
 * Names each location control mode; kotlinx.serialization reads and writes the lowercase
 * SerialName value rather than the Kotlin constant name.
 */
package com.galdenix.wifi.data.location

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LocationControlModeTypeApiModel {
    @SerialName("full")
    FULL,
    @SerialName("monitor")
    MONITOR,
    @SerialName("reduced")
    REDUCED,
    @SerialName("battery")
    BATTERY
}
