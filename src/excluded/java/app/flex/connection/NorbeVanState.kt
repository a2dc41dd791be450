/*
 * Sealed set of connection states: internet and data center each carry a download speed in bits
 * per second and a ConnectionState, while authentication carries only a ConnectionState.
 */
package app.flex.connection

sealed class NorbeVanState {

    data class Internet(
        val downloadSpeedBitsPerSecond: Long,
        val connectionStatus: ConnectionState,
    ) : NorbeVanState()

    data class DataCenter(
        val downloadSpeedBitsPerSecond: Long,
        val connectionStatus: ConnectionState,
    ) : NorbeVanState()

    data class Authentication(
        val connectionStatus: ConnectionState,
    ) : NorbeVanState()
}
