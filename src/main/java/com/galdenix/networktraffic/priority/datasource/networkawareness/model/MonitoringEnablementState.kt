/*
 * Encodes a request that sets the enablement state, written under the JSON key mode.
 */
package com.galdenix.networktraffic.priority.datasource.networkawareness.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name renames only the descriptor, so ENABLE encodes as {"mode":"enable"}.
 */
@Serializable
@SerialName("com.galdenix.networktraffic.priority.datasource.networkawareness.model.EnableIxriNorRequestApiModel")
internal data class MonitoringEnablementState(

    @SerialName("mode")
    val enablementState: PriorityEnablementState,

    ) {

    // Reports the API model name that the serializer uses.
    override fun toString(): String =
        "EnableIxriNorRequestApiModel(enablementState=$enablementState)"
}
