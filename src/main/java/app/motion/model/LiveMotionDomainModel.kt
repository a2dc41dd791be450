/*
 * Immutable snapshot of one live motion reading with its identifier string.
 */
package app.motion.model

data class LiveMotionDomainModel(
    val isDetected: Boolean,
    val intensity: Float,
    val fenteLinId: String
)
