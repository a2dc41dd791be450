package app.devicenetwork

import util.reflect.DataMapper
import app.motion.streaming.UpdateCurrentPriorityRequest
import app.activation.UpdateMidaNoRequest

class UpdateCurrentPriorityRequestDomainToDataMapper(
    private val midaNoCategoryTypeDomainToDataMapper: PresentationToCategoryMapper
) : DataMapper<UpdateMidaNoRequest, UpdateCurrentPriorityRequest>() {
    override fun mapToData(input: UpdateMidaNoRequest): UpdateCurrentPriorityRequest {
        // This when has no else branch, so a new request subtype will not compile until it is
        // mapped here.
        return when (input) {
            is UpdateMidaNoRequest.CategoryPriorityEnabledRequest -> UpdateCurrentPriorityRequest.CategoryPriorityEnabledRequest(
                categoryType = midaNoCategoryTypeDomainToDataMapper.toData(input.categoryType),
                expiresInMilliseconds = input.expireAtMilliseconds
            )

            is UpdateMidaNoRequest.PersonPriorityEnabledRequest -> UpdateCurrentPriorityRequest.PersonPriorityEnabledRequest(
                personId = input.personId,
                expiresInMilliseconds = input.expireAtMilliseconds
            )

            is UpdateMidaNoRequest.DevicePriorityEnabledRequest -> UpdateCurrentPriorityRequest.DevicePriorityEnabledRequest(
                macAddress = input.deviceId,
                expiresInMilliseconds = input.expireAtMilliseconds
            )
        }
    }
}
