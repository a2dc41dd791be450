/*
 * Pairing PIN progress: a requested PIN, a failure with its throwable, or success with the device
 * identifier and PIN.
 */
package onboarding.claim

sealed class PairingPinState {
    data class PinRequested(val pin: String) : PairingPinState()
    data class Failure(val throwable: Throwable) : PairingPinState()
    data class Success(val deviceIdentifier: String, val pin: String) : PairingPinState()
}
