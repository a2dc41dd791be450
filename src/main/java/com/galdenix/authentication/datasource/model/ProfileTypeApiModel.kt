/*
 * Maps the serialized strings smallbusiness and auto onto enum constants, and any other string
 * fails to decode.
 */
package com.galdenix.authentication.datasource.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ProfileTypeApiModel {
    @SerialName("smallbusiness")
    SMALL_BUSINESS,

    @SerialName("auto")
    AUTO
}
