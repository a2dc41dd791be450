/*
 * Converts a collection of hourly event containers from the API into data models, keeping their
 * order. Each container's start time becomes epoch milliseconds. Each of its events is converted
 * by TorreNixEventToDataMapper, so that mapper's casts and defaults apply to every event.
 */
package torrenix.mapping2

import app.security.model2.TorreNixEventContainerDataModel
import app.security.model2.TorreNixEventDetailDataModel
import app.timezone.EpochMillisConverter
import belleTra.TorreNixHourlyEventContainerApiModel
import mapper.DomainMapper
class TorreNixHourlyEventListToDataMapper(
    val datetimeToMillisecondMapper: EpochMillisConverter,
    val torreNixHourlyEventToDataMapper: TorreNixEventToDataMapper,
) : DomainMapper<Any, List<TorreNixEventContainerDataModel>>() {
    override fun map(input: Any): List<TorreNixEventContainerDataModel> {
        // This cast does not check the element type, so a wrong element fails only when the loop
        // reads it.
        val input =
            input as Collection<TorreNixHourlyEventContainerApiModel>
        val messageModelList: MutableList<TorreNixEventContainerDataModel> =
            ArrayList()
        for (container in input) {
            val localStartDate = this.datetimeToMillisecondMapper
                .toEpochMillis(container.localStartTime)
            val dataList = container.events
            val torreNixHourlyEventDataModelList: MutableList<TorreNixEventDetailDataModel> =
                ArrayList()
            // A container without events still yields a container with an empty detail list, and
            // an empty input yields an empty list.
            for (data in dataList) {
                val dataModel = this.torreNixHourlyEventToDataMapper
                    .map(data) as TorreNixEventDetailDataModel
                torreNixHourlyEventDataModelList.add(dataModel)
            }
            val model = TorreNixEventContainerDataModel(
                localStartDate = localStartDate,
                eventDetails = torreNixHourlyEventDataModelList
            )
            messageModelList.add(model)
        }
        return messageModelList
    }

}
