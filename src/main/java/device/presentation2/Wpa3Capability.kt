/*
 * Holds WPA3 state: Enabled carries a network name and Disabled a password, so each case exposes
 * only its own field.
 */
package device.presentation2

sealed class Wpa3Capability {
    data class Enabled(val networkName: String) : Wpa3Capability()
    data class Disabled(val password: String) : Wpa3Capability()
}
