package app.node.mapper

import app.mapping4.PresentationMapper
import app.model.DeviceTimeoutState
import app.timeout2.TimeoutSetting
import com.galdenix.wifi.domain.timeout.model.TemplateType
import time.TimeProvider

class DeviceTimeoutStateMapper constructor(
    private val deviceTimeoutTemplateDomainToPresentationMapper: TemplateTypeMapper,
    private val timeoutProvider: TimeProvider
) : PresentationMapper<TimeoutSetting, DeviceTimeoutState>() {

    override fun map(input: TimeoutSetting): DeviceTimeoutState = when (input) {
        is TimeoutSetting.CustomSetting -> DeviceTimeoutState.CustomTimeoutState(input.durationInSeconds)
        is TimeoutSetting.TemplateSetting -> when (input.templateType) {
            // Until-midnight is shown as a custom timeout whose seconds come from the time
            // provider rather than as a template.
            TemplateType.UNTIL_MIDNIGHT -> DeviceTimeoutState.CustomTimeoutState(timeoutProvider.dstShiftSeconds)
            else -> DeviceTimeoutState.TemplateTimeoutState(deviceTimeoutTemplateDomainToPresentationMapper.toPresentation(input.templateType))
        }
        is TimeoutSetting.NoTimeoutSetting -> {
            // The nested template is null when no scheduled freeze is set, leaving a plain
            // no-timeout state.
            DeviceTimeoutState.NoTimeoutState(
                input.scheduledFreeze?.let { scheduledFreeze ->
                    DeviceTimeoutState.TemplateTimeoutState(deviceTimeoutTemplateDomainToPresentationMapper.toPresentation(scheduledFreeze.templateType))
                }
            )
        }
        is TimeoutSetting.DefaultSetting -> DeviceTimeoutState.InfiniteTimeoutState
    }
}
