/*
 * Turns a device's timeout setting into the timeout state shown in the UI, handing template types
 * to the template mapper.
 */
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

    /**
     * Custom seconds are widened to Long. Default has no duration and becomes the infinite timeout
     * state.
     */
    override fun map(input: TimeoutSetting): DeviceTimeoutState = when (input) {
        is TimeoutSetting.Custom -> DeviceTimeoutState.Custom(input.durationInSeconds.toLong())
        is TimeoutSetting.Template -> when (input.templateType) {
            // Until-midnight is not shown as a template. It becomes a Custom duration whose
            // seconds come from the time provider each time map runs.
            TemplateType.UNTIL_MIDNIGHT -> DeviceTimeoutState.Custom(timeoutProvider.getDstShiftSeconds().toLong())
            else -> DeviceTimeoutState.Template(deviceTimeoutTemplateDomainToPresentationMapper.toPresentation(input.templateType))
        }
        is TimeoutSetting.NoTimeout -> {
            // The nested template is present only when a scheduled freeze exists; otherwise
            // NoTimeout holds null.
            DeviceTimeoutState.NoTimeout(
                input.scheduledFreeze?.let { scheduledFreeze ->
                    DeviceTimeoutState.Template(deviceTimeoutTemplateDomainToPresentationMapper.toPresentation(scheduledFreeze.templateType))
                }
            )
        }
        is TimeoutSetting.Default -> DeviceTimeoutState.InfiniteTimeoutState
    }
}
