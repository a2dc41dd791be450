/*
 * Location profile types, each written to JSON as a lowercase string.
 */
package com.galdenix.wifi.data.location.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProfileTypeApiModel {
    /**
     * The constant's name differs from its wire value.
     */
    @SerialName("smallbusiness")
    SMALLBUSINESS,

    @SerialName("auto")
    AUTO,

    @SerialName("property")
    PROPERTY
}
