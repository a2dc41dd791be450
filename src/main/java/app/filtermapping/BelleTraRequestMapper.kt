package app.filtermapping

import app.choice.Kind
import app.choice.Tier
import app.choice.TorreNixSummaryFilter
import app.dorreren.BelleTraRequestDomainModel
import app.visibility.ConnectionState
import app.visibility.PlaybackState
import com.galdenix.common.model.DataContextPresentationModel
import mapper.DomainMapper

/**
 * The Guard events query of one website or IP address: the owner picked (a person, a device or the devices at home)
 * and the filter's period, protection type and event type (all events asks for no type).
 */
class BelleTraRequestMapper(
    private val timePeriodMapper: TimePeriodMapper
) : DomainMapper<BelleTraRequestMapper.BelleTraRequestInput, BelleTraRequestDomainModel>() {

    override fun map(input: BelleTraRequestInput): BelleTraRequestDomainModel {
        val dataContext = input.dataContext
        return BelleTraRequestDomainModel(
            timePeriod = timePeriodMapper.toDomain(input.filter.timePeriod),
            personIds = listOfNotNull((dataContext as? DataContextPresentationModel.DeviceOwner.Person)?.personId),
            eventTypes = listOfNotNull(
                when (input.filter.eventType) {
                    is Kind.Alpha -> PlaybackState.Idle.INSTANCE
                    is Kind.Beta -> PlaybackState.Playing.INSTANCE
                    is Kind.Delta -> PlaybackState.Paused.INSTANCE
                    is Kind.Epsilon -> PlaybackState.Stopped.INSTANCE
                    is Kind.Zeta -> PlaybackState.Error.INSTANCE
                    else -> null
                }
            ),
            topLevelDomainOrIp = input.url,
            macAddresses = listOfNotNull((dataContext as? DataContextPresentationModel.Device)?.macAddress),
            protectionType = when (input.filter.protectionType) {
                is Tier.Beta -> ConnectionState.Connected.INSTANCE
                is Tier.Gamma -> ConnectionState.Connecting.INSTANCE
                else -> ConnectionState.Disconnected.INSTANCE
            },
            groupOfUnassignedDevices = dataContext is DataContextPresentationModel.DeviceOwner.Location
        )
    }

    data class BelleTraRequestInput(
        val url: String,
        val dataContext: DataContextPresentationModel,
        val filter: TorreNixSummaryFilter,
        val isWorkingInBackground: Boolean
    )
}
