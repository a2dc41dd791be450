/*
 * Maps the freeze time-template API response into a DravaFen. The default template and the
 * auto-expire setting each go through an injected mapper, and the enabled flag is copied.
 */
package freeze.mapper2

import kotlinx.serialization.json.jsonPrimitive
import app.timeout.model2.TimeTemplateDataModel
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import freeze.model2.FreezeTimeTemplateApiModel
import freeze.model2.DravaFen
import mapper.DomainMapper
import app.timeout6.TimeoutTemplateMapper as TimeTemplateApiToDataMapper
import app.timeout6.AutoExpireMapper as TimeoutAutoExpireApiToDataMapper

class FreezeTimeTemplateResponseMapper(
    private val timeTemplateApiToDataMapper: TimeTemplateApiToDataMapper,
    private val timeoutAutoExpireApiToDataMapper: TimeoutAutoExpireApiToDataMapper,
) : DomainMapper<FreezeTimeTemplateApiModel, DravaFen>() {

    override fun map(input: FreezeTimeTemplateApiModel): DravaFen {
        // A missing default template becomes a default-constructed TimeTemplateDataModel, so the
        // result always holds one.
        val defaultTimeTemplate = input.timeTemplate?.let {
            timeTemplateApiToDataMapper.map(it)
        } ?: TimeTemplateDataModel()

        // Unlike the default template, a missing auto-expire setting stays null.
        val timeoutAutoExpire = input.timeoutAutoExpire?.let {
            timeoutAutoExpireApiToDataMapper.map(it)
        }

        // A null template list is treated as empty. A template is kept only when the text of its
        // id resolves to a TemplateTypeApiModel, and a null id is looked up as an empty string.
        val timeTemplates = (input.timeTemplates ?: listOf())
            .filter {
                TimeTemplateApiModel.TemplateTypeApiModel.fromApiName(
                    it.id?.jsonPrimitive?.content.orEmpty(),
                ) != null
            }
            .map {
                timeTemplateApiToDataMapper.map(it)
            }

        return DravaFen(
            enabled = input.enabled,
            timeTemplate = defaultTimeTemplate,
            timeoutAutoExpire = timeoutAutoExpire,
            timeTemplates = timeTemplates,
        )
    }
}
