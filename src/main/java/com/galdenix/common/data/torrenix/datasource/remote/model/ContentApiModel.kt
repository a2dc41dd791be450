/*
 * Content categories that kotlinx.serialization reads and writes under camelCase wire names.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContentApiModel {
    /**
     * The wire name here differs from the constant name, unlike the other constants.
     */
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

    override fun toString(): String = when (this) {
        LOCATION_APPROPRIATE -> "workAppropriate"
        AD_BLOCKING -> "adBlocking"
        KIDS -> "kids"
        TEENAGERS -> "teenagers"
        ADULT_SENSITIVE -> "adultAndSensitive"
    }
}
