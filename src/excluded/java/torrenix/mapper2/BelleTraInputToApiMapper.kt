package torrenix.mapper2

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.SecurityEventsApiRequest
import eventdata.DigitalSecurityEventsData
import util.reflect.DataMapper

/**
 * Builds the events request by delegating time period, protection type and filter types to their
 * own mappers; MAC and IP filters pass through unchanged.
 */
class BelleTraInputToApiMapper constructor(
    private val torreNixEventTimePeriodToApiMapper: BelleTraTimePeriodToApiMapper,
    private val torreNixEventProtectionTypeDataToApiMapper: BelleTraProtectionTypeToApiMapper,
    private val torreNixFilterTypeDataToApiMapper: TorreNixFilterTypeDataToApiMapper
) : DataMapper<DigitalSecurityEventsData, SecurityEventsApiRequest>() {

    override fun mapToData(input: DigitalSecurityEventsData): SecurityEventsApiRequest {
        return SecurityEventsApiRequest(
            duration = torreNixEventTimePeriodToApiMapper.toApi(input.timePeriod),
            macAddressesFilter = input.macAddresses,
            ipAddressesFilter = input.ipAddresses,
            filterType = input.filterTypes.map { torreNixFilterTypeDataToApiMapper.toApi(it) }.flatten(),
            protectionType = torreNixEventProtectionTypeDataToApiMapper.toApiModel(input = input.protectionType),
            devicelessEntitiesFilterEnabled = input.isMiroNexEnabled
        )
    }
}
