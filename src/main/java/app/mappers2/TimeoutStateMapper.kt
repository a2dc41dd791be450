/*
 * Converts a timeout setting into a presentation FreezeState, reusing DeviceTimeoutTemplateMapper
 * for template types. NoTimeout, Custom, Template and Default each produce a different FreezeState
 * kind.
 */
package app.mappers2

import app.mapping4.PresentationMapper
import app.timeout2.TimeoutSetting
import devices.presentation.FreezeState
import com.galdenix.wifi.presentation.node.model.DeviceTimeoutTemplatePresentationModel

public class TimeoutStateMapper(private val deviceTimeoutTemplateDomainToPresentationMapper: DeviceTimeoutTemplateMapper) : PresentationMapper<TimeoutSetting, FreezeState>() {
    
    public override fun map(input: TimeoutSetting): FreezeState {
        return when (input) {
            is TimeoutSetting.NoTimeout -> {
                val scheduledFreeze = input.scheduledFreeze
                // Without a scheduled freeze, the wrapped template is UNDEFINED. With one, its
                // template type is mapped; for example, a schedule using the third declared
                // TemplateType becomes NoFreeze(Template(FOREVER)).
                if (scheduledFreeze == null) FreezeState.NoFreeze(FreezeState.Template(DeviceTimeoutTemplatePresentationModel.UNDEFINED)) else FreezeState.NoFreeze(FreezeState.Template(deviceTimeoutTemplateDomainToPresentationMapper.toPresentation(scheduledFreeze.templateType)))
            }
            is TimeoutSetting.Custom -> {
                // The duration in seconds is converted to Long unchanged; 3600 stays 3600.
                FreezeState.Custom(input.durationInSeconds.toLong())
            }
            is TimeoutSetting.Template -> {
                FreezeState.Template(this.deviceTimeoutTemplateDomainToPresentationMapper.toPresentation(input.templateType))
            }
            TimeoutSetting.Default -> {
                // Default yields FreezeDisabled rather than a NoFreeze state.
                FreezeState.FreezeDisabled
            }
        }
    }
    
}
