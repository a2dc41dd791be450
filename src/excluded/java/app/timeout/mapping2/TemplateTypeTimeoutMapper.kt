package app.timeout.mapping2

import api.DeviceTimeoutStateApiModel
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import com.galdenix.wifi.domain.timeout.model.TemplateType
import mapping.TemplateTypeApiToDataMapper
import mapper.DomainMapper as DependencyProvider
import app.network.http.asJsonPrimitive

/**
 * Unknown API names, or names the lookup returns null for, fall back to TemplateType.UNDEFINED
 * rather than failing.
 */
internal class TemplateTypeTimeoutMapper(
    private val templateTypeApiToDataMapper: TemplateTypeApiToDataMapper
) : DependencyProvider<DeviceTimeoutStateApiModel, DeviceTimeoutStateDataModel.Template>() {
    /**
     * The same JSON string is used both as the template id and as the API name for the type
     * lookup.
     */
    override fun map(input: DeviceTimeoutStateApiModel): DeviceTimeoutStateDataModel.Template =
        DeviceTimeoutStateDataModel.Template(
            id = input.json.asJsonPrimitive.asString,
            templateType = TimeTemplateApiModel.TemplateTypeApiModel.fromApiName(input.json.asJsonPrimitive.asString)
                ?.let(templateTypeApiToDataMapper::map) ?: TemplateType.UNDEFINED
        )
}
