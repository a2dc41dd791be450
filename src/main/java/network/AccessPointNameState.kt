/*
 * Holds an access point name, tagged as either verified or not verified.
 */
package network

sealed class AccessPointNameState {
    data class Verified(val accessPointName: String) : AccessPointNameState()

    data class NotVerified(val accessPointName: String) : AccessPointNameState()
}
