/*
 * Turns a timeout template API model into a data model. It resolves the type from the id, copies
 * enable and replaces a null name.
 */
package timeout.mapping2

import com.galdenix.common.data.timeout.model.TimeTemplateApiModel.TemplateTypeApiModel
import com.galdenix.wifi.domain.timeout.model.TemplateType
import kotlinx.serialization.json.jsonPrimitive
import mapper.DomainMapper
import app.timeout.model2.TimeTemplateDataModel
import app.timeout.model2.TimeoutTemplateApiModel

class TimeTemplateDataMapper(
    private val templateTypeApiToDataMapper: TemplateTypeApiToDataMapper
) : DomainMapper<TimeoutTemplateApiModel, TimeTemplateDataModel>() {

    override fun map(input: TimeoutTemplateApiModel): TimeTemplateDataModel {
        // The id's primitive text goes through fromApiName. An unrecognised name becomes
        // TemplateType.UNDEFINED, and a null name becomes an empty string. jsonPrimitive throws if
        // the id is not a primitive.
        return TimeTemplateDataModel(
            id = TemplateTypeApiModel.fromApiName(input.id.jsonPrimitive.content)?.let { templateTypeApiToDataMapper.map(it) } ?: TemplateType.UNDEFINED,
            enable = input.enable,
            name = input.name ?: ""
        )
    }
}
