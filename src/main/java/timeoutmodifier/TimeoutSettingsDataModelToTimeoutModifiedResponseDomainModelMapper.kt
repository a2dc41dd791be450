package timeoutmodifier

import app.timeout.TimeoutModifiedResponseDomainModel
import app.timeout.model2.TimeoutSettingsDataModel
import devices2.NetworkId

/** Maps the location timeout settings just changed to the response: the network and its new duration. */
class TimeoutSettingsDataModelToTimeoutModifiedResponseDomainModelMapper {

    data class Input(
        val timeoutSettings: TimeoutSettingsDataModel,
        val networkId: NetworkId,
    )

    fun map(input: Input): TimeoutModifiedResponseDomainModel =
        TimeoutModifiedResponseDomainModel(
            networkAccessId = input.networkId,
            remainingTimeMilliseconds = input.timeoutSettings.durationInMilliseconds
        )
}
