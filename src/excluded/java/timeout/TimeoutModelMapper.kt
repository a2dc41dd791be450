package timeout

import app.device.identity.Identity.PersonIdentity
import com.galdenix.common.data.timeout.model.TemplateId
import timeout.mapper.DeviceOwnerDurationToExpiresAtMapper
import timeout.state.DeviceOwnerTimeoutState
import timeout.state.TimeoutStateDataModel

/**
 * Maps device owner timeout state to TimeoutStateDataModel
 */
class TimeoutModelMapper(
    private val deviceOwnerDurationToExpiresAtMapper: DeviceOwnerDurationToExpiresAtMapper
) {

    class TimeoutModelInput(
        val deviceOwner: PersonIdentity,
        val deviceOwnerTimeoutState: DeviceOwnerTimeoutState
    )

    /**
     * An unspecified owner yields a null owner id.
     */
    fun extractOwnerId(deviceOwner: PersonIdentity) =
        when (deviceOwner) {
            is PersonIdentity.Person -> deviceOwner.personId
            PersonIdentity.Unspecified -> null
        }

    fun toTimeoutModel(
        input: TimeoutModelInput
    ): TimeoutStateDataModel {
        val deviceOwnerTimeoutState = input.deviceOwnerTimeoutState
        // Every branch keeps the owner id; only the timeout value changes per state.
        return when (deviceOwnerTimeoutState) {
            is DeviceOwnerTimeoutState.Timed -> TimeoutStateDataModel(
                deviceOwner = extractOwnerId(input.deviceOwner),
                timeout = deviceOwnerDurationToExpiresAtMapper.toExpiresAt(
                    durationInSeconds = deviceOwnerTimeoutState.durationInSeconds
                )
            )
            // When disabled, the model stores the NO_TIMEOUT template id.
            DeviceOwnerTimeoutState.Disabled -> TimeoutStateDataModel(
                deviceOwner = extractOwnerId(input.deviceOwner),
                timeout = TemplateId.NO_TIMEOUT
            )
            is DeviceOwnerTimeoutState.Indefinite -> TimeoutStateDataModel(
                deviceOwner = extractOwnerId(input.deviceOwner),
                timeout = TimeoutStateDataModel.fromTemplateId(
                    templateId = deviceOwnerTimeoutState.templateId
                )
            )
            // The expired state takes its templateId from the state object itself, not from the
            // input.
            DeviceOwnerTimeoutState.ExpiredState -> TimeoutStateDataModel(
                deviceOwner = extractOwnerId(input.deviceOwner),
                TimeoutStateDataModel.fromTemplateId(
                    templateId = deviceOwnerTimeoutState.templateId
                )
            )
        }
    }
}
