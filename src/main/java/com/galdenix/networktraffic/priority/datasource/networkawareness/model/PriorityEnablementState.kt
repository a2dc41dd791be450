/*
 * Lists the two states shared by the monitoring request and the response models.
 */
package com.galdenix.networktraffic.priority.datasource.networkawareness.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class PriorityEnablementState {

    /**
     * JSON carries the lowercase names "enable" and "disable", not the constant names.
     */
    @SerialName("enable")
    ENABLE,

    @SerialName("disable")
    DISABLE,

}
