/*
 * Closed set of discovery phases: Idle and Stopped are singletons, QrScanning holds a claiming
 * flag, and Mdns and SupportedModems hold a URL.
 */
package app.valranor.model

public sealed class DiscoveryState {

    public object Idle : DiscoveryState()

    public data class QrScanning(public val isMultipleNodeClaimingEnabled: Boolean) :
        DiscoveryState()

    public data class Mdns(public val informationUrl: String) : DiscoveryState()

    public data class SupportedModems(public val informationUrl: String) : DiscoveryState()

    public object Stopped : DiscoveryState()
}
