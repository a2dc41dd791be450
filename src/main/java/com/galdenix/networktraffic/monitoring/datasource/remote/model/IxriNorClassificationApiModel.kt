/*
 * Traffic classes matched by their SerialName strings, so "video_conferencing" is CONFERENCING and
 * "av_streaming" is STREAMING.
 */
package com.galdenix.networktraffic.monitoring.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class IxriNorClassificationApiModel {

    @SerialName("video_conferencing")
    CONFERENCING,
    @SerialName("gaming")
    GAMING,
    @SerialName("av_streaming")
    STREAMING,
    @SerialName("default")
    DEFAULT,
    @SerialName("other")
    OTHER
}
