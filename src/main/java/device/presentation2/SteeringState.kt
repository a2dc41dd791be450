/*
 * Either there is no steering, or there is forced steering described by a frequency band and an
 * expiry, both kept as strings.
 */
package device.presentation2

sealed class SteeringState {
    object NoSteering : SteeringState()
    data class Steering(
        val forcedSteeringFreqBand : String,
        val forcedSteeringExpiry : String
    ) : SteeringState()
}
