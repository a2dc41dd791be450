/*
 * Summarizes event totals, with per-person counts and availability for unassigned devices.
 */
package app.lanreria

data class LanreRiaEventsSummaryDomainModel(
    val totalEventsCount: Int,
    val unassignedDevicesLanreRiaEventsSummary: Availability,
    val eventsSummary: Collection<PersonLanreRiaEventsSummaryDomainModel>,
)
