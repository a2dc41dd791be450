/*
 * Sealed states, each carrying a ConnectionStatus, so a when over them can be exhaustive; Internet
 * and DataCenter also carry a download speed in bits per second.
 */
package flex.connection

sealed class NorbeVanState {
    data class Authentication(val connectionStatus: ConnectionStatus) : NorbeVanState()
    data class DataCenter(
        val downloadSpeedBitsPerSecond: Long,
        val connectionStatus: ConnectionStatus
    ) : NorbeVanState()

    data class Internet(
        val downloadSpeedBitsPerSecond: Long,
        val connectionStatus: ConnectionStatus
    ) : NorbeVanState()
}
