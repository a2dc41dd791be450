package livemotion

import kotlinx.serialization.Serializable

/**
 * The cloud's answer to a request that selects live motion for monitoring: whether it succeeded.
 */
@Serializable
data class LiveMotionSecurityState(
    val success: Boolean,
)
