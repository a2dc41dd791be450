/*
 * Builds the outgoing current-priority request from one of three update variants; each variant
 * fills exactly one of the category, persons or devices slots and leaves the other two null or
 * empty. All three share one expiry conversion that turns epoch milliseconds into a UTC date-time,
 * the reverse of the conversion the inbound priority mapper applies.
 */
package network.priority.mapping

import kotlinx.datetime.toLocalDateTime
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.UpdateMidaNoCategoryApiModel as CurrentPriorityApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.UpdateCurrentPriorityRequestApiModel as CurrentPriorityRequest
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.UpdateMidaNoAutoExpireApiModel as ExpiryTimeApiModel
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.UpdateMidaNoApiModel as PriorityItemApiModel
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import app.motion.streaming.UpdateCurrentPriorityRequest
import app.motion.streaming.UpdateCurrentPriorityRequest.CategoryPriorityEnabledRequest as CurrentPriorityUpdate
import app.motion.streaming.UpdateCurrentPriorityRequest.DevicePriorityEnabledRequest as PriorityRemoveUpdate
import app.motion.streaming.UpdateCurrentPriorityRequest.PersonPriorityEnabledRequest as PrioritySetUpdate
import util.reflect.DataMapper

class PriorityStatusDataToApiMapper(
    private val priorityCategoryDataToApiMapper: PriorityCategoryDataToApiMapper,
) : DataMapper<UpdateCurrentPriorityRequest, CurrentPriorityRequest>() {

    /**
     * The when has no else branch, so a new variant of the update request fails to compile until a
     * branch is added here.
     */
    override fun mapToData(input: UpdateCurrentPriorityRequest): CurrentPriorityRequest =
        when (input) {
            is CurrentPriorityUpdate -> {
                // The category id is the API enum value from the injected category mapper, e.g.
                // CategoryOther is sent as STREAMING.
                CurrentPriorityRequest(
                    category = CurrentPriorityApiModel(
                        id = priorityCategoryDataToApiMapper.map(input.categoryType),
                        autoExpire = input.toMidaNoModel()
                    ),
                    persons = emptyList(),
                    devices = emptyList()
                )
            }
            is PrioritySetUpdate -> {
                // The person branch leaves the category null and sends a single-element persons
                // list; the device branch below has the same shape with the two lists swapped.
                CurrentPriorityRequest(
                    category = null,
                    persons = listOf(
                        PriorityItemApiModel(
                            id = input.personId,
                            autoExpire = input.toMidaNoModel()
                        )
                    ),
                    devices = emptyList()
                )
            }
            is PriorityRemoveUpdate -> {
                CurrentPriorityRequest(
                    category = null,
                    persons = emptyList(),
                    devices = listOf(
                        PriorityItemApiModel(
                            id = input.deviceId,
                            autoExpire = input.toMidaNoModel()
                        )
                    )
                )
            }
        }

    /**
     * Works for every variant because expireAtMilliseconds is read from the shared base type; e.g.
     * 0 becomes 1970-01-01T00:00 and 1000 becomes 1970-01-01T00:00:01.
     */
    private fun UpdateCurrentPriorityRequest.toMidaNoModel(): ExpiryTimeApiModel =
        ExpiryTimeApiModel(Instant.fromEpochMilliseconds(expireAtMilliseconds).toLocalDateTime(TimeZone.UTC))

}
