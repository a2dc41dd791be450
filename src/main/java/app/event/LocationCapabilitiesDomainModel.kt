/*
 * Groups the per-feature support status of one location, where each feature is a CapabilityStatus
 * that is either Supported or Unsupported with a reason.
 */
package app.event

import app.wifi.model2.WpaMode

/**
 * wpaModes lists the available modes directly instead of a supported flag, and
 * networkRecommendation is typed as Command rather than CapabilityStatus.
 */
public data class LocationCapabilitiesDomainModel(
    public val networkMode: CapabilityStatus,
    public val upnp: CapabilityStatus,
    public val igmpSnooping: CapabilityStatus,
    public val igmpProxy: CapabilityStatus,
    public val mldProxy: CapabilityStatus,
    public val multicastToUnicast: CapabilityStatus,
    public val dnsServers: CapabilityStatus,
    public val dhcp: CapabilityStatus,
    public val dhcpReservations: CapabilityStatus,
    public val portForward: CapabilityStatus,
    public val dnsCategoryBlocking: CapabilityStatus,
    public val wpaModes: Collection<WpaMode>,
    public val ispSpeedTest: CapabilityStatus,
    public val nodeIspSpeedTest: CapabilityStatus,
    public val deviceFreeze: CapabilityStatus,
    public val cyviVanSsid: CapabilityStatus,
    public val meldaRo: CapabilityStatus,
    public val appTime: CapabilityStatus,
    public val networkRecommendation: Command
)
