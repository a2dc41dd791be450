/*
 * Either a named network with its connected device count, or no network.
 */
package flex.network

sealed class TalbeNexState {
    data class TalbeNexSsid(
        val networkSsid: String,
        val connectedDevicesCount: Int
    ): TalbeNexState()

    object TalbeNexNone: TalbeNexState()
}
