/*
 * Builds a Template timeout state from a template API model. It reads the id as JSON primitive
 * text and looks that text up as an API template name, then converts any match with the injected
 * mapper.
 */
package app.timeout.mapping2

import app.timeout.model2.TimeoutTemplateApiModel
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import com.galdenix.wifi.domain.timeout.model.TemplateType
import timeout.mapping2.TemplateTypeApiToDataMapper
import mapper.DomainMapper
import kotlinx.serialization.json.jsonPrimitive

class TemplateTypeTimeoutMapper(
    private val templateTypeApiToDataMapper: TemplateTypeApiToDataMapper
) : DomainMapper<TimeoutTemplateApiModel, DeviceTimeoutStateDataModel.Template>() {
    /**
     * jsonPrimitive throws IllegalArgumentException if id is not a JSON primitive. A name that
     * fromApiName does not recognise gives null and falls back to TemplateType.UNDEFINED, while id
     * keeps the raw text.
     */
    override fun map(input: TimeoutTemplateApiModel): DeviceTimeoutStateDataModel.Template =
        DeviceTimeoutStateDataModel.Template(
            id = input.id.jsonPrimitive.content,
            templateType = TimeTemplateApiModel.TemplateTypeApiModel.fromApiName(input.id.jsonPrimitive.content)
                ?.let(templateTypeApiToDataMapper::map) ?: TemplateType.UNDEFINED
        )
}
