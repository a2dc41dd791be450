/*
 * Four serializable location control modes, each serialized under its constant name.
 */
package com.galdenix.wifi.data.location.model

import kotlinx.serialization.Serializable

@Serializable
enum class LocationControlModeDataModel {
    FULL, MONITOR, BATTERY, REDUCED
}
