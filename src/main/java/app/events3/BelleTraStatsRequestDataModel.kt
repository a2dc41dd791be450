/*
 * Bundles the filters for a stats request; the device, person and unassigned-group filters are
 * nullable and may be left unset.
 */
package app.events3

data class BelleTraStatsRequestDataModel(
    val timePeriod: TorreNixEventTimePeriodData,
    val macAddresses: Collection<String>?,
    val personIds: Collection<String>?,
    val eventTypes: Collection<DataModelFilterType>,
    val protectionType: BelleTraProtectionTypeData,
    val isGroupOfUnassignedDevices: Boolean?
)
