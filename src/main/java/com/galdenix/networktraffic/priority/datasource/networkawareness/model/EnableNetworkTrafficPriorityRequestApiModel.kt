/*
 * Serializable request body holding one mode: automatic, enable or disable.
 */
package com.galdenix.networktraffic.priority.datasource.networkawareness.model

import kotlinx.serialization.Serializable

@Serializable
internal data class EnableNetworkTrafficPriorityRequestApiModel(
    val mode: Mode
) {
    @Serializable
    internal enum class Mode {
        /**
         * Without serial names these constants encode as their uppercase names, such as "AUTO".
         */
        AUTO,
        ENABLE,
        DISABLE
    }

}
