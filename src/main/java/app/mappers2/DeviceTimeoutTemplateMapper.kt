/*
 * Translates a domain timeout template into a presentation template through a fixed table of eight
 * ordinal positions. Each position returns one presentation constant.
 */
package app.mappers2

import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.timeout.model.TemplateType
import com.galdenix.wifi.presentation.node.model.DeviceTimeoutTemplatePresentationModel

public class DeviceTimeoutTemplateMapper : PresentationMapper<TemplateType, DeviceTimeoutTemplatePresentationModel>() {
    
    // Templates are matched by their declaration position in TemplateType.
    public override fun map(input: TemplateType): DeviceTimeoutTemplatePresentationModel {
        // Reordering or inserting TemplateType constants shifts the mapping without error. For
        // example, a new constant declared first would take ordinal 0 and become GATEWAY_MANAGED,
        // and the former first constant would map to UNTIL_MIDNIGHT.
        when (input.ordinal) {
            0 -> {
                return DeviceTimeoutTemplatePresentationModel.GATEWAY_MANAGED
            }
            1 -> {
                return DeviceTimeoutTemplatePresentationModel.UNTIL_MIDNIGHT
            }
            2 -> {
                return DeviceTimeoutTemplatePresentationModel.FOREVER
            }
            3 -> {
                return DeviceTimeoutTemplatePresentationModel.SCHOOL_NIGHTS
            }
            4 -> {
                return DeviceTimeoutTemplatePresentationModel.BED_NIGHT
            }
            5 -> {
                return DeviceTimeoutTemplatePresentationModel.SUSPEND
            }
            6 -> {
                return DeviceTimeoutTemplatePresentationModel.CUSTOM
            }
            7 -> {
                // TimeoutStateMapper also uses UNDEFINED directly when no freeze is scheduled.
                return DeviceTimeoutTemplatePresentationModel.UNDEFINED
            }
            else -> {
                // Ordinals of 8 or more, meaning a ninth or later constant, end here with
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
        }
    }
    
}
