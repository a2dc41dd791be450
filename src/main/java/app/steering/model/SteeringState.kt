/*
 * Steering is either inactive, or forced to a band until an expiry string.
 */
package app.steering.model

sealed class SteeringState {
    object Inactive : SteeringState()
    data class Steering(val forcedSteeringFreqBand: String, val forcedSteeringExpiry: String) : SteeringState()
}
