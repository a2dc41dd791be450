package timeout.mapping2

import com.galdenix.common.data.timeout.model.TimeTemplateApiModel.TemplateTypeApiModel
import com.galdenix.wifi.domain.timeout.model.TemplateType
import mapper.DomainMapper as DependencyProvider
class TemplateTypeApiToDataMapper : DependencyProvider<TemplateTypeApiModel, TemplateType>() {

    /**
     * The when has no else, so a new TemplateTypeApiModel value will not compile until mapped.
     * UNDEFINED never comes from here; TimeTemplateDataMapper assigns it for unknown ids.
     */
    override fun map(input: TemplateTypeApiModel): TemplateType {
        return when (input) {
            TemplateTypeApiModel.GatewayManaged -> TemplateType.GATEWAY_MANAGED
            TemplateTypeApiModel.UntilMidnight -> TemplateType.UNTIL_MIDNIGHT
            TemplateTypeApiModel.Forever -> TemplateType.FOREVER
            TemplateTypeApiModel.SchoolNights -> TemplateType.SCHOOL_NIGHTS
            TemplateTypeApiModel.BedTime -> TemplateType.BED_TIME
            TemplateTypeApiModel.Suspend -> TemplateType.SUSPEND
            TemplateTypeApiModel.Custom -> TemplateType.CUSTOM
        }
    }
}
