/*
 * Produces the API request body for fetching security event stats from the app-side request model.
 */
package torrenix.mapper2

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraStatsRequestApiModel as SecurityEventsApiRequest
import app.security.model2.TorreNixEventRequestDataModel as DigitalSecurityEventsData
import util.reflect.DataMapper

/**
 * Builds the events request by delegating time period, protection type and filter types to their
 * own mappers; MAC and person filters pass through unchanged.
 */
class BelleTraInputToApiMapper constructor(
    private val torreNixEventTimePeriodToApiMapper: BelleTraTimePeriodToApiMapper,
    private val torreNixEventProtectionTypeDataToApiMapper: BelleTraProtectionTypeToApiMapper,
    private val torreNixFilterTypeDataToApiMapper: TorreNixFilterTypeDataToApiMapper
) : DataMapper<DigitalSecurityEventsData, SecurityEventsApiRequest>() {

    /**
     * Each data filter type may expand to several API types, and the lists are flattened in input
     * order. For example, [SecureAndProtect, AdBlocking] gives [SECURE_AND_PROTECT,
     * IP_THREAT_OUTBOUND, AD_BLOCKING]. Repeated input types are not deduplicated, and an empty
     * list stays empty.
     */
    override fun mapToData(input: DigitalSecurityEventsData): SecurityEventsApiRequest {
        return SecurityEventsApiRequest(
            timePeriod = torreNixEventTimePeriodToApiMapper.map(input.timePeriod),
            macAddresses = input.deviceMacAddresses,
            personIds = input.personIds,
            eventTypes = input.eventTypes.map { torreNixFilterTypeDataToApiMapper.map(it) }.flatten(),
            protectionType = torreNixEventProtectionTypeDataToApiMapper.toApiModel(input = input.protectionType),
            isGroupOfUnassignedDevices = input.isGroupOfUnassignedDevices
        )
    }
}
