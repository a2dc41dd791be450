/*
 * Steering is either off, or forced onto a band until an expiry given in milliseconds.
 */
package device.domain

sealed class SteeringState {
    object Disabled : SteeringState()
    data class Steering(
        val forcedSteeringFreqBand: String,
        val forcedSteeringExpiryInMilliseconds: Long
    ) : SteeringState()
}
