package timeout

import com.galdenix.common.data.timeout.model.TemplateId
import kotlinx.datetime.Instant
import mapper.DomainMapper
import time.TimeProvider
import timeout.deviceowner.model.DeviceOwnerTimeoutPersistenceModel
import timeout.state.DeviceOwnerTimeoutState

/**
 * Maps a persisted device owner timeout back to its state: a custom timeout runs for the seconds
 * left until its expiry, a template holds, "forever" is the expired state, no timeout is disabled.
 */
class DeviceOwnerTimeoutPersistenceToStateMapper(
    private val timeProvider: TimeProvider
) : DomainMapper<DeviceOwnerTimeoutPersistenceModel, DeviceOwnerTimeoutState>() {

    override fun map(input: DeviceOwnerTimeoutPersistenceModel): DeviceOwnerTimeoutState =
        when (input.templateId) {
            TemplateId.CUSTOM -> DeviceOwnerTimeoutState.Timed(
                durationInSeconds = (Instant.parse(input.expiresAt) - timeProvider.getNow()).inWholeSeconds.toInt()
            )
            TemplateId.UNTIL_MIDNIGHT, TemplateId.UNTIL_MIDNIGHT_ALTERNATIVE ->
                DeviceOwnerTimeoutState.Indefinite(templateId = input.templateId.value)
            TemplateId.FOREVER -> DeviceOwnerTimeoutState.ExpiredState
            TemplateId.NO_TIMEOUT -> DeviceOwnerTimeoutState.Disabled
        }
}
