/*
 * Converts a device timeout state data model into a TimeoutSetting. It uses the injected
 * TimeProvider only for custom timeouts, to turn the expiry time into seconds. Template and
 * scheduled-freeze data are copied into Template settings. Every input case gets exactly one
 * branch, with no else.
 */
package app.timeout.mapping2

import mapper.DomainMapper
import app.timeout2.TimeoutSetting
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import time.TimeProvider
import kotlinx.datetime.DateTimeUnit
import kotlin.math.max

class DeviceTimeoutStateMapper(
    private val timeProvider: TimeProvider
) : DomainMapper<DeviceTimeoutStateDataModel, TimeoutSetting>() {
    /**
     * Indefinite becomes Default, not NoTimeout. For Custom, the seconds count from timeProvider
     * is narrowed to Int and clamped at 0 by max, so a result of -30 becomes 0 while 90 stays 90.
     */
    override fun map(input: DeviceTimeoutStateDataModel): TimeoutSetting = when (val data = input) {
        DeviceTimeoutStateDataModel.Indefinite -> TimeoutSetting.Default
        is DeviceTimeoutStateDataModel.Template ->
            TimeoutSetting.Template(
                id = data.id,
                templateType = data.templateType,
            )

        is DeviceTimeoutStateDataModel.Custom ->
            TimeoutSetting.Custom(
                // Remaining seconds until expiry, never negative
                durationInSeconds = max(
                    timeProvider.localDateTimeToUnits(
                        localDateTime = data.expiresAt,
                        timeUnit = DateTimeUnit.SECOND
                    ).toInt(),
                    0
                )
            )

        is DeviceTimeoutStateDataModel.NoTimeout -> TimeoutSetting.NoTimeout(
            scheduledFreeze = data.scheduledFreeze?.run {
                // A null scheduledFreeze stays null through ?.run. Otherwise its id and
                // templateType are copied into a Template setting.
                TimeoutSetting.Template(
                    id = id,
                    templateType = templateType,
                )
            }
        )
    }
}
