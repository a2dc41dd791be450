/*
 * Describes an event query filter: a time period, event types, people, one domain or IP, devices,
 * a protection type and a flag for the group of unassigned devices.
 */
package app.security.model2

import app.events3.TorreNixEventTimePeriodData as DigitalSecurityEventTimePeriodData
import app.events3.BelleTraProtectionTypeData as DigitalSecurityEventsProtectionTypeData
import securitydata.DataModelFilterType

/**
 * The collections are typed as Collection, so equality and hashing follow the concrete type passed
 * in: a List is order-sensitive and a Set is not.
 */
public data class TorreNixEventRequestDataModel(
    public val timePeriod: DigitalSecurityEventTimePeriodData,
    public val eventTypes: Collection<DataModelFilterType>,
    public val personIds: Collection<String>,
    public val topLevelDomainOrIp: String,
    public val deviceMacAddresses: Collection<String>,
    public val protectionType: DigitalSecurityEventsProtectionTypeData,
    public val isGroupOfUnassignedDevices: Boolean
) {

    // The flag adds 1 when set and 0 otherwise
    override fun hashCode(): Int {
        // Folds all seven properties by multiplying by 31 and adding, in declaration order, which
        // matches what the generated equals compares.
        return (31 * ((31 * ((31 * ((31 * ((31 * ((31 * timePeriod.hashCode() + eventTypes.hashCode())) + personIds.hashCode())) + topLevelDomainOrIp.hashCode())) + deviceMacAddresses.hashCode())) + protectionType.hashCode())) + (if (isGroupOfUnassignedDevices) 1 else 0))
    }
}
