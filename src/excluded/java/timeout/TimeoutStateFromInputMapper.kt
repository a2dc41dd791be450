package timeout

import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import datetime.TimeUnits
import mapper.DomainMapper as DependencyProvider
import templateid.parseTemplateId
import time.TimeProvider
import timeout.state.DeviceOwnerTimeoutState
import timeout.state.TimeoutStateInput

class TimeoutStateFromInputMapper(
    private val timeProvider: TimeProvider
) : DependencyProvider<TimeoutStateInput, DeviceOwnerTimeoutState>() {

    override fun map(input: TimeoutStateInput): DeviceOwnerTimeoutState {
        // Checks run in order: auto-expire first, then the expired state, then the template. A
        // disabled input wins over all of them.
        return if (input.enabled) {
            when {
                input.autoExpire.enabled -> {
                    // The expiry date is converted to seconds and narrowed to Int. A null
                    // expiresAt throws IllegalArgumentException with the message "Invalid expiry
                    // date".
                    DeviceOwnerTimeoutState.Timed(
                        durationInSeconds = timeProvider.localDateTimeToUnits(
                            unit = TimeUnits.SECONDS,
                            dateTime = requireNotNull(input.autoExpire.expiresAt) {
                                "Invalid expiry date"
                            }
                        ).toInt()
                    )
                }
                input.expiresAtState.enabled -> {
                    DeviceOwnerTimeoutState.ExpiredState
                }
                else -> {
                    // This takes the first enabled template whose parsed id is a known API
                    // template type. Null or missing templates, or no match, make first() throw
                    // NoSuchElementException.
                    DeviceOwnerTimeoutState.Indefinite(
                        templateId = input.templates.orEmpty().first { template ->
                            TimeTemplateApiModel.TemplateTypeApiModel.values().map { it.apiName }
                                .contains(template.templateId.parseTemplateId().value) &&
                            template.enabled
                        }.templateId.parseTemplateId().value
                    )
                }
            }
        } else {
            DeviceOwnerTimeoutState.Disabled
        }
    }
}
