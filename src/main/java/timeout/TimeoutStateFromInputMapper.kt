/*
 * Reads a device owner's timeout response into a domain timeout state. An unfrozen response is
 * always Disabled; a frozen one is checked for auto-expiry first, then a permanent freeze, and
 * otherwise the enabled known template is taken.
 */
package timeout

import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import kotlinx.datetime.DateTimeUnit
import mapper.DomainMapper
import kotlinx.serialization.json.jsonPrimitive
import time.TimeProvider
import timeout.state.DeviceOwnerTimeoutState
import timeout.deviceowner.model.DeviceOwnerTimeoutResponseApiModel as TimeoutStateInput

class TimeoutStateFromInputMapper(
    private val timeProvider: TimeProvider
) : DomainMapper<TimeoutStateInput, DeviceOwnerTimeoutState>() {

    override fun map(input: TimeoutStateInput): DeviceOwnerTimeoutState {
        return if (input.frozen) {
            when {
                input.autoExpire.enable -> {
                    // The expiry is converted to whole seconds through the time provider; a
                    // missing expiresAt throws IllegalArgumentException.
                    DeviceOwnerTimeoutState.Timed(
                        durationInSeconds = timeProvider.localDateTimeToUnits(
                            timeUnit = DateTimeUnit.SECOND,
                            localDateTime = requireNotNull(input.autoExpire.expiresAt) {
                                "Invalid expiry date"
                            }
                        ).toInt()
                    )
                }
                input.forever.enable -> {
                    DeviceOwnerTimeoutState.ExpiredState
                }
                else -> {
                    // Null templates count as empty; the first enabled template whose id string
                    // matches a known API template name wins, and no match throws
                    // NoSuchElementException.
                    DeviceOwnerTimeoutState.Indefinite(
                        templateId = input.timeTemplates.orEmpty().first { template ->
                            TimeTemplateApiModel.TemplateTypeApiModel.values().map { it.apiName }
                                .contains(template.id.jsonPrimitive.content) &&
                            template.enable
                        }.id.jsonPrimitive.content
                    )
                }
            }
        } else {
            DeviceOwnerTimeoutState.Disabled
        }
    }
}
