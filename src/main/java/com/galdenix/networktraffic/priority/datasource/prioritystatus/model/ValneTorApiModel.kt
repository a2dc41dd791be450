/*
 * Holds an enable flag with activation status and time; decoding requires all three keys despite
 * their defaults, and activatedAt needs a LocalDateTime serializer registered in the format.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValneTorApiModel(
    @Required
    val enable: Boolean = false,
    @Required
    @SerialName("activated")
    val isActivated: Boolean? = null,
    @Required
    @SerialName("activatedAt")
    val activationTime: @Contextual LocalDateTime? = null
)
