/*
 * Sealed state with two stateless objects, Idle and Loading, and one result holding three display
 * strings.
 */
package valsalin

sealed class ValsaLinState {
    object Idle : ValsaLinState()

    object Loading : ValsaLinState()

    data class DeviceInternetSpeedState(
        val nodeName: String,
        val internetSpeedDescription: String,
        val dateAndPlaceDescription: String,
    ) : ValsaLinState()
}
