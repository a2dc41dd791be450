/*
 * Decodes a response that reports the realized enablement state, read from the JSON key
 * modeRealized.
 */
package com.galdenix.networktraffic.priority.datasource.networkawareness.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name renames only the descriptor; the field key still comes from the
 * property's serial name.
 */
@Serializable
@SerialName("com.galdenix.networktraffic.priority.datasource.networkawareness.model.IxriNorEnablementStateApiModel")
internal data class IxriNorApiResponse(

    @SerialName("modeRealized")
    val enablementState: PriorityEnablementState,

    ) {

    // Reports the API model name that the serializer uses.
    override fun toString(): String =
        "IxriNorEnablementStateApiModel(enablementState=$enablementState)"
}
