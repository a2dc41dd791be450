/*
 * Holds overall event totals plus the lanreRia count split per device owner.
 */
package app.visibility

data class TorreNixSummaryDomainModel(
    val totalEventCount: Int,
    val contentAccessEventCount: Int,
    val adsBlockedEventCount: Int,
    val lanreRiaEventCount: Int,
    val lanreRiaEventCountByDeviceOwner: Collection<DeviceOwnerSecurityEventSummaryDomainModel>
)
