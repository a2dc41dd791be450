/*
 * Translates each API template type into the domain template type, one branch per constant. The
 * when has no else branch, so every API constant must appear in it. Most names carry over
 * unchanged.
 */
package timeout.mapping2

import com.galdenix.common.data.timeout.model.TimeTemplateApiModel.TemplateTypeApiModel
import com.galdenix.wifi.domain.timeout.model.TemplateType
import mapper.DomainMapper
class TemplateTypeApiToDataMapper : DomainMapper<TemplateTypeApiModel, TemplateType>() {

    override fun map(input: TemplateTypeApiModel): TemplateType {
        return when (input) {
            TemplateTypeApiModel.GATEWAY_MANAGED -> TemplateType.GATEWAY_MANAGED
            TemplateTypeApiModel.UNTIL_MIDNIGHT -> TemplateType.UNTIL_MIDNIGHT
            TemplateTypeApiModel.FOREVER -> TemplateType.FOREVER
            TemplateTypeApiModel.SCHOOL_NIGHTS -> TemplateType.SCHOOL_NIGHTS
            // BED_NIGHT is the one API name whose domain type has a different name, BED_TIME.
            TemplateTypeApiModel.BED_NIGHT -> TemplateType.BED_TIME
            TemplateTypeApiModel.SUSPEND -> TemplateType.SUSPEND
            TemplateTypeApiModel.CUSTOM -> TemplateType.CUSTOM
        }
    }
}
