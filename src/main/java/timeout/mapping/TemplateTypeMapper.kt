/*
 * Maps domain template types to API template types when sending data. The when is an expression,
 * so it must be exhaustive: a new TemplateType fails to compile until it is mapped here.
 */
package timeout.mapping

import com.galdenix.common.data.timeout.model.TimeTemplateApiModel.TemplateTypeApiModel
import com.galdenix.wifi.domain.timeout.model.TemplateType
import util.reflect.DataMapper

class TemplateTypeMapper: DataMapper<TemplateType, TemplateTypeApiModel>() {
    override fun mapToData(
        input: TemplateType
    ): TemplateTypeApiModel {
        return when(input) {
            // UNDEFINED, BED_TIME and CUSTOM all become CUSTOM, so the API value alone cannot tell
            // them apart.
            TemplateType.UNDEFINED -> TemplateTypeApiModel.CUSTOM
            TemplateType.BED_TIME -> TemplateTypeApiModel.CUSTOM
            TemplateType.CUSTOM -> TemplateTypeApiModel.CUSTOM
            // The remaining types map one-to-one onto API values of the same name.
            TemplateType.SCHOOL_NIGHTS -> TemplateTypeApiModel.SCHOOL_NIGHTS
            TemplateType.SUSPEND -> TemplateTypeApiModel.SUSPEND
            TemplateType.UNTIL_MIDNIGHT -> TemplateTypeApiModel.UNTIL_MIDNIGHT
            TemplateType.FOREVER -> TemplateTypeApiModel.FOREVER
            TemplateType.GATEWAY_MANAGED -> TemplateTypeApiModel.GATEWAY_MANAGED
        }
    }
}
