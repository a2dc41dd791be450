/*
 * Converts a domain timeout template type into the matching presentation constant, one to one.
 */
package app.node.mapper

import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.timeout.model.TemplateType
import com.galdenix.wifi.presentation.node.model.DeviceTimeoutTemplatePresentationModel

class TemplateTypeMapper: PresentationMapper<TemplateType, DeviceTimeoutTemplatePresentationModel>() {

    /**
     * With no else branch, a new template type stops compilation until it is mapped here.
     * DeviceTimeoutStateMapper never sends UNTIL_MIDNIGHT from a Template setting, but it may
     * still arrive through a scheduled freeze.
     */
    override fun map(input: TemplateType): DeviceTimeoutTemplatePresentationModel =
        when(input){
            TemplateType.GATEWAY_MANAGED -> DeviceTimeoutTemplatePresentationModel.GATEWAY_MANAGED
            TemplateType.UNTIL_MIDNIGHT -> DeviceTimeoutTemplatePresentationModel.UNTIL_MIDNIGHT
            TemplateType.FOREVER -> DeviceTimeoutTemplatePresentationModel.FOREVER
            TemplateType.SCHOOL_NIGHTS -> DeviceTimeoutTemplatePresentationModel.SCHOOL_NIGHTS
            // This is the only pair whose names differ: BED_TIME maps to BED_NIGHT.
            TemplateType.BED_TIME -> DeviceTimeoutTemplatePresentationModel.BED_NIGHT
            TemplateType.SUSPEND -> DeviceTimeoutTemplatePresentationModel.SUSPEND
            TemplateType.CUSTOM -> DeviceTimeoutTemplatePresentationModel.CUSTOM
            TemplateType.UNDEFINED -> DeviceTimeoutTemplatePresentationModel.UNDEFINED
        }

}
