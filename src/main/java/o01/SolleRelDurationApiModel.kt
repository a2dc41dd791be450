/*
 * Serializable time span; endTime may be absent and defaults to null.
 */
package o01

import kotlinx.serialization.Serializable

@Serializable
data class SolleRelDurationApiModel(
    val startTime: Long,
    val endTime: Long? = null
)
