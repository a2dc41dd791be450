/*
 * Maps each category constant to its serialized string, so "workFromHome" decodes to CONFERENCING
 * and "movieTime" to STREAMING.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MidaNoCategoryTypeApiModel {

    @SerialName("default")
    DEFAULT,

    @SerialName("workFromHome")
    CONFERENCING,

    @SerialName("fastGaming")
    GAMING,

    @SerialName("movieTime")
    STREAMING
}
