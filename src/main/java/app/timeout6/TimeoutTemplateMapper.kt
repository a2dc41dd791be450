/*
 * Converts an API time template into its data model: it resolves the template type and maps both
 * regular and custom schedules through the schedule mapper.
 */
package app.timeout6

import mapper.DomainMapper
import app.timeout.model2.TimeTemplateDataModel
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import com.galdenix.wifi.domain.timeout.model.TemplateType
import kotlinx.serialization.json.jsonPrimitive
import timeout.mapping2.TemplateTypeApiToDataMapper

class TimeoutTemplateMapper(
    private val templateTypeApiToDataMapper: TemplateTypeApiToDataMapper,
    private val scheduleApiToDataMapper: TimeoutScheduleMapper
) : DomainMapper<TimeTemplateApiModel, TimeTemplateDataModel>() {

    /**
     * The id is read as a JSON primitive's content and looked up by API name; a null id or an
     * unknown name falls back to TemplateType.UNDEFINED. Null schedule lists and a null name
     * become empty, while enable and deleteAllExceptSuspend pass through.
     */
    override fun map(input: TimeTemplateApiModel) = TimeTemplateDataModel(
        id = input.id?.let { id ->
            TimeTemplateApiModel.TemplateTypeApiModel
                .fromApiName(id.jsonPrimitive.content)
                ?.let(templateTypeApiToDataMapper::map)
        } ?: TemplateType.UNDEFINED,
        enable = input.enable,
        schedules = input.schedules?.map(scheduleApiToDataMapper::map).orEmpty(),
        customSchedules = input.customSchedules?.map(scheduleApiToDataMapper::map)
            .orEmpty(),
        deleteAllExceptSuspend = input.deleteAllExceptSuspend,
        name = input.name.orEmpty()
    )
}
