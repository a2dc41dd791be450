package app.filtermapping

import app.choice.TorreNixSummaryFilter
import app.dorreren.BelleTraRequestDomainModel
import com.galdenix.common.model.DataContextPresentationModel
import mapper.DomainMapper

/**
 * The Guard events query of one website or IP address: the owner picked (a person, a device or the devices at home)
 * and the filter's period, protection type and event type (all events asks for no type).
 */
class BelleTraRequestMapper(
    private val timePeriodMapper: TimePeriodMapper,
    private val eventTypeMapper: TorreNixEventTypeToDataMapper,
    private val protectionTypeMapper: TorreNixProtectionTypeToDataMapper
) : DomainMapper<BelleTraRequestMapper.BelleTraRequestInput, BelleTraRequestDomainModel>() {

    override fun map(input: BelleTraRequestInput): BelleTraRequestDomainModel {
        val dataContext = input.dataContext
        return BelleTraRequestDomainModel(
            timePeriod = timePeriodMapper.toDomain(input.filter.timePeriod),
            personIds = listOfNotNull((dataContext as? DataContextPresentationModel.DeviceOwner.Person)?.personId),
            eventTypes = eventTypeMapper.map(input.filter.eventType),
            topLevelDomainOrIp = input.url,
            macAddresses = listOfNotNull((dataContext as? DataContextPresentationModel.Device)?.macAddress),
            protectionType = protectionTypeMapper.map(input.filter.protectionType),
            groupOfUnassignedDevices = dataContext is DataContextPresentationModel.DeviceOwner.Location
        )
    }

    data class BelleTraRequestInput(
        val url: String,
        val dataContext: DataContextPresentationModel,
        val filter: TorreNixSummaryFilter,
        val isWorkingInBackground: Boolean = false,
        // The Guard events list's request for an IP address's group (BelleTraViewModel); the query has no field for it.
        val isAggregated: Boolean = false
    )
}
