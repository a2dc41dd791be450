/*
 * Builds a summary request from a data context and a filter. map first picks the MAC addresses or
 * person IDs that scope the request, then converts each filter field through its injected mapper.
 */
package app.filtermapping

import mapper.DomainMapper
import app.visibility.BelleTraSummaryRequestDomainModel as BelleTraSummaryRequest
import com.galdenix.common.model.DataContextPresentationModel

class DataContextFilterMapper(
    private val timePeriodMapper: TimePeriodMapper,
    private val protectionTypeMapper:TorreNixProtectionTypeToDataMapper,
    private val eventTypeMapper:TorreNixEventTypeToDataMapper
) : DomainMapper<DataContextFilterInput,BelleTraSummaryRequest>()
{
    override fun map(input: DataContextFilterInput):BelleTraSummaryRequest
    {
        // A Device scopes by its one MAC and a Person by its one person ID, while both Location
        // kinds send two empty lists. For example, a Person with id p1 gives macs=[] and ids=[p1].
        val (macs,ids) = when(val dataContext = input.dataContext)
        {
            is DataContextPresentationModel.Device -> listOf(dataContext.macAddress) to emptyList()
            is DataContextPresentationModel.DeviceOwner.Person -> emptyList<String>() to listOf(dataContext.personId)
            is DataContextPresentationModel.Location,
            is DataContextPresentationModel.DeviceOwner.Location ->
                emptyList<String>() to emptyList()
        }
        return BelleTraSummaryRequest(
            timePeriod = timePeriodMapper.toDomain(input.filter.timePeriod),
            macsAddresses = macs,
            personIds = ids,
            eventsType = eventTypeMapper.toDomain(input.filter.eventType),
            protectionType = protectionTypeMapper.toDomain(input.filter.protectionType),
            isGroupOfUnassignedDevices = input.dataContext is DataContextPresentationModel.DeviceOwner.Location
        )
    }
}
