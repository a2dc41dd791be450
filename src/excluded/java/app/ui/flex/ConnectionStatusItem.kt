/*
 * Three connection status variants each keep a download speed string and a ConnectionStatus, and
 * pass them up as the shared text and status so callers can read any variant the same way.
 */
package app.ui.flex

sealed class ConnectionStatusItem(open val text: String, open val status: ConnectionStatus) {
    /**
     * Only Authentication defaults its speed to an empty string, so it can be built from a status
     * alone.
     */
    data class Authentication(
        val downloadSpeedMegaBitsPerSecond: String = "",
        val connectionStatus: ConnectionStatus
    ) : ConnectionStatusItem(
        text = downloadSpeedMegaBitsPerSecond,
        status = connectionStatus
    )

    data class DataCenter(
        val downloadSpeedMegaBitsPerSecond: String,
        val connectionStatus: ConnectionStatus
    ) : ConnectionStatusItem(
        text = downloadSpeedMegaBitsPerSecond,
        status = connectionStatus
    )

    data class Internet(
        val downloadSpeedMegaBitsPerSecond: String,
        val connectionStatus: ConnectionStatus
    ) : ConnectionStatusItem(
        text = downloadSpeedMegaBitsPerSecond,
        status = connectionStatus
    )
}
