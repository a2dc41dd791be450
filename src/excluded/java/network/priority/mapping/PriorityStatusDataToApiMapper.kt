package network.priority.mapping

import app.util3.toLocalDateTime
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.CurrentPriorityApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.CurrentPriorityRequest
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.ExpiryTimeApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.PriorityItemApiModel
import datetime.DateTimeValue
import datetime.TimeZoneValue
import prioritydata.UpdateCurrentPriorityRequest
import prioritydata.UpdateCurrentPriorityRequest.CurrentPriorityUpdate
import prioritydata.UpdateCurrentPriorityRequest.PriorityRemoveUpdate
import prioritydata.UpdateCurrentPriorityRequest.PrioritySetUpdate
import util.reflect.DataMapper

/**
 * Turns one update into a request where exactly one of the three slots carries the change and the
 * others stay empty or null.
 */
class PriorityStatusDataToApiMapper(
    private val priorityCategoryDataToApiMapper: PriorityCategoryDataToApiMapper,
) : DataMapper<UpdateCurrentPriorityRequest, CurrentPriorityRequest>() {

    override fun mapToData(input: UpdateCurrentPriorityRequest): CurrentPriorityRequest =
        when (input) {
            is CurrentPriorityUpdate -> {
                // A category update leaves both person and device lists empty so only the current
                // priority is touched.
                CurrentPriorityRequest(
                    currentPriority = CurrentPriorityApiModel(
                        type = priorityCategoryDataToApiMapper.map(input.category),
                        midaNo = input.toMidaNoModel()
                    ),
                    personPriority = emptyList(),
                    devicePriority = emptyList()
                )
            }
            is PrioritySetUpdate -> {
                // currentPriority is null so this request carries only the single person entry.
                CurrentPriorityRequest(
                    currentPriority = null,
                    personPriority = listOf(
                        PriorityItemApiModel(
                            personOrDeviceId = input.id,
                            midaNo = input.toMidaNoModel()
                        )
                    ),
                    devicePriority = emptyList()
                )
            }
            is PriorityRemoveUpdate -> {
                CurrentPriorityRequest(
                    currentPriority = null,
                    personPriority = emptyList(),
                    devicePriority = listOf(
                        PriorityItemApiModel(
                            personOrDeviceId = input.id,
                            midaNo = input.toMidaNoModel()
                        )
                    )
                )
            }
        }

    /**
     * Converts the update's timestamp to a UTC local date-time, matching the UTC reading used by
     * the API-to-data mappers.
     */
    private fun UpdateCurrentPriorityRequest.toMidaNoModel(): ExpiryTimeApiModel =
        ExpiryTimeApiModel(DateTimeValue.toDateTime(timestamp()).toLocalDateTime(TimeZoneValue.UTC))

}
