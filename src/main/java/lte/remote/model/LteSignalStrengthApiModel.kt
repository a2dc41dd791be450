/*
 * Carries a nullable signal strength reading.
 */
package lte.remote.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class LteSignalStrengthApiModel(
    @Required
    val signalStrength: Int? = null
)
