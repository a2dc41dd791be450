/*
 * Converts a domain summary request into the request data model. The time period, each event type
 * and the protection type are delegated to the three injected mappers. The MAC addresses, person
 * ids and unassigned-devices flag are copied as they are.
 */
package torrenix.mapper2

import util.reflect.DataMapper
import app.visibility.BelleTraSummaryRequestDomainModel as BelleTraSummaryRequest
import torrenix.mapper.DomainSecurityTypeMapper
import app.security.model2.TorreNixEventRequestDataModel as BelleTraData

class TorreNixQueryMapper(
    private val torreNixFilterTypeToDataMapper: TorreNixFilterTypeToDataMapper,
    private val belleTraProtectionTypeToDataMapper: DomainSecurityTypeMapper,
    private val torreNixEventTimePeriodToDataMapper: TorreNixEventTimePeriodToDataMapper,
) : DataMapper<BelleTraSummaryRequest, BelleTraData>() {

    override fun mapToData(input: BelleTraSummaryRequest): BelleTraData {
        return with(input) {
            // topLevelDomainOrIp is never taken from the input; every request built here carries
            // the same fixed value.
            BelleTraData(
                timePeriod = torreNixEventTimePeriodToDataMapper.map(timePeriod),
                deviceMacAddresses = macsAddresses,
                personIds = personIds,
                eventTypes = eventsType.map {
                    // This runs once per event type, in order, so the list keeps its length, and
                    // an empty list stays empty.
                    torreNixFilterTypeToDataMapper.map(it)
                },
                protectionType = belleTraProtectionTypeToDataMapper.map(protectionType),
                isGroupOfUnassignedDevices = isGroupOfUnassignedDevices,
                topLevelDomainOrIp = ""
            )
        }
    }

}
