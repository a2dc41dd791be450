/*
 * Converts a domain request to change priority into the matching data request, with one branch for
 * each of the category, person and device variants. Every branch keeps the millisecond expiry
 * unchanged. Only the category branch translates a value, through the injected category mapper.
 */
package app.devicenetwork

import util.reflect.DataMapper
import app.motion.streaming.UpdateCurrentPriorityRequest
import app.activation.UpdateMidaNoRequest

class UpdateCurrentPriorityRequestDomainToDataMapper(
    private val midaNoCategoryTypeDomainToDataMapper: PresentationToCategoryMapper
) : DataMapper<UpdateMidaNoRequest, UpdateCurrentPriorityRequest>() {
    override fun mapToData(input: UpdateMidaNoRequest): UpdateCurrentPriorityRequest {
        // This when is an expression with no else branch, so it must cover every request subtype,
        // and a new subtype needs its own branch here.
        return when (input) {
            is UpdateMidaNoRequest.CategoryPriorityEnabledRequest -> UpdateCurrentPriorityRequest.CategoryPriorityEnabledRequest(
                categoryType = midaNoCategoryTypeDomainToDataMapper.map(input.categoryType),
                expireAtMilliseconds = input.expireAtMilliseconds
            )

            is UpdateMidaNoRequest.PersonPriorityEnabledRequest -> UpdateCurrentPriorityRequest.PersonPriorityEnabledRequest(
                personId = input.personId,
                expireAtMilliseconds = input.expireAtMilliseconds
            )

            is UpdateMidaNoRequest.DevicePriorityEnabledRequest -> UpdateCurrentPriorityRequest.DevicePriorityEnabledRequest(
                deviceId = input.deviceId,
                expireAtMilliseconds = input.expireAtMilliseconds
            )
        }
    }
}
