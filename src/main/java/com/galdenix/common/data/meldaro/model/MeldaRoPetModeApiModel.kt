/*
 * Maps pet mode on and off to the strings used in serialized payloads.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MeldaRoPetModeApiModel {
    @SerialName("over30")
    ON,

    @SerialName("none")
    OFF
}
