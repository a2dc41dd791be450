package app.timeout.mapping2

import mapper.DomainMapper
import app.timeout2.TimeoutSetting
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import time.TimeProvider
import time.units.TimeUnits
import kotlin.math.max

internal class DeviceTimeoutStateMapper(
    private val timeProvider: TimeProvider
) : DomainMapper() {
    /**
     * The when is exhaustive over the data model, so a new state variant fails compilation until
     * it is mapped here.
     */
    override fun map(data: DeviceTimeoutStateDataModel): TimeoutSetting = when (data) {
        // An indefinite timeout maps to the default setting.
        DeviceTimeoutStateDataModel.Indefinite -> TimeoutSetting.DefaultSetting.DEFAULT
        is DeviceTimeoutStateDataModel.Template ->
            TimeoutSetting.TemplateSetting(
                templateId = data.id,
                templateType = data.templateType,
            )

        is DeviceTimeoutStateDataModel.Custom ->
            TimeoutSetting.CustomSetting(
                // Remaining seconds until expiry, never negative
                seconds = max(
                    timeProvider.localDateTimeToUnits(
                        localDateTime = data.expiresAt,
                        timeUnits = TimeUnits.SECONDS
                    ).toInt(),
                    0
                )
            )

        is DeviceTimeoutStateDataModel.NoTimeout -> TimeoutSetting.NoTimeoutSetting(
            templateSetting = data.scheduledFreeze?.run {
                // A no-timeout state keeps any scheduled freeze as a template setting; with no
                // scheduled freeze the template setting is null.
                TimeoutSetting.TemplateSetting(
                    templateId = id,
                    templateType = templateType,
                )
            }
        )
    }
}
