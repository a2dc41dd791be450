/*
 * Represents quarantine status as three serializable cases; only LimitedUnquarantined carries
 * data, a Long of when it was enabled, in milliseconds.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.Serializable

@Serializable
sealed class QuarantineStatusDataModel {
    @Serializable
    object Unquarantined : QuarantineStatusDataModel()

    @Serializable
    object Quarantined : QuarantineStatusDataModel()

    @Serializable
    data class LimitedUnquarantined(val enabledAtInMilliseconds: Long) : QuarantineStatusDataModel()
}
