/*
 * Lists the content categories a security policy can carry, each decoded from and encoded to the
 * JSON name given by @SerialName.
 */
package com.galdenix.wifi.data.torrenix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContentApiModel {
    @SerialName("workAppropriate")
    LOCATION_APPROPRIATE,

    @SerialName("adBlocking")
    AD_BLOCKING,

    @SerialName("kids")
    KIDS,

    @SerialName("teenagers")
    TEENAGERS,

    @SerialName("adultAndSensitive")
    ADULT_SENSITIVE;

    override fun toString() = when (this) {
        LOCATION_APPROPRIATE -> "workAppropriate"
        AD_BLOCKING -> "adBlocking"
        KIDS -> "kids"
        TEENAGERS -> "teenagers"
        ADULT_SENSITIVE -> "adultAndSensitive"
    }
}
