/*
 * Turns API daily event containers into data models. Each container's local start date becomes
 * epoch milliseconds, and each nested event goes through TorreNixDailyEventToDataMapper.
 */
package torrenix.mapping2

import app.security.model2.TorreNixEventContainerDataModel
import app.timezone.EpochMillisConverter
import belleTra.TorreNixDailyEventContainerApiModel
import mapper.DomainMapper
class TorreNixDailyEventListToDataMapper(
    private val datetimeToMillisecondMapper: EpochMillisConverter,
    private val torreNixDailyEventToDataMapper: TorreNixDailyEventToDataMapper
) : DomainMapper<Collection<TorreNixDailyEventContainerApiModel>, List<TorreNixEventContainerDataModel>>() {

    /**
     * The order and count of containers and of their events are kept, and an empty input gives an
     * empty list.
     */
    override fun map(input: Collection<TorreNixDailyEventContainerApiModel>) =
        input.map { eventApiModel ->
            TorreNixEventContainerDataModel(
                localStartDate = datetimeToMillisecondMapper.toEpochMillis(eventApiModel.localStartDate),
                eventDetails = eventApiModel.events.map { torreNixDailyEventToDataMapper.map(it) }
            )
        }
}
