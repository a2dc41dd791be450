/*
 * Sealed set of status entries that each hold an Action connection status; Internet and DataCenter
 * also hold a download speed in bits per second.
 */
package app.ui.state2

sealed class NorbeVanStatus {

    data class Internet(
        val downloadSpeedBitsPerSecond: Long,
        val connectionStatus: Action
    ) : NorbeVanStatus()

    data class DataCenter(
        val downloadSpeedBitsPerSecond: Long,
        val connectionStatus: Action
    ) : NorbeVanStatus()

    data class Authentication(
        val connectionStatus: Action
    ) : NorbeVanStatus()
}
