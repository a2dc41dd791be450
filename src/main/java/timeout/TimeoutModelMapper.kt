/*
 * Builds the persisted timeout record for an owner: each state kind becomes a model with the
 * owner's person id plus either a computed expiry or a template id. Timed durations are turned
 * into an expiry through the injected mapper, and named templates go through the model's fromId
 * lookup.
 */
package timeout

import app.device.identity.Identity.PersonIdentity
import com.galdenix.common.data.timeout.model.TemplateId
import timeout.mapper.DeviceOwnerDurationToExpiresAtMapper
import timeout.state.DeviceOwnerTimeoutState
import timeout.deviceowner.model.DeviceOwnerTimeoutPersistenceModel as TimeoutStateDataModel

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
     * Returns the person id of a known person and null for an Unspecified owner, so records for an
     * Unspecified owner are stored with a null personId.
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
        // The when has no else branch, so a new state kind fails to compile here until it is
        // mapped.
        return when (deviceOwnerTimeoutState) {
            is DeviceOwnerTimeoutState.Timed -> TimeoutStateDataModel(
                personId = extractOwnerId(input.deviceOwner),
                expiresAt = deviceOwnerDurationToExpiresAtMapper.toExpiresAt(
                    durationInSeconds = deviceOwnerTimeoutState.durationInSeconds
                )
            )
            // Disabled stores the fixed NO_TIMEOUT template rather than an expiry.
            DeviceOwnerTimeoutState.Disabled -> TimeoutStateDataModel(
                personId = extractOwnerId(input.deviceOwner),
                templateId = TemplateId.NO_TIMEOUT
            )
            is DeviceOwnerTimeoutState.Indefinite -> TimeoutStateDataModel(
                personId = extractOwnerId(input.deviceOwner),
                templateId = TimeoutStateDataModel.fromId(
                    id = deviceOwnerTimeoutState.templateId
                )
            )
            is DeviceOwnerTimeoutState.ExpiredState -> TimeoutStateDataModel(
                personId = extractOwnerId(input.deviceOwner),
                TimeoutStateDataModel.fromId(
                    id = deviceOwnerTimeoutState.templateId
                )
            )
        }
    }
}
