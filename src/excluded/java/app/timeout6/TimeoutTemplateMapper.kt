package app.timeout6

import mapper.DomainMapper as DependencyProvider
import app.timeout.model2.TimeTemplateDataModel
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import com.galdenix.wifi.domain.timeout.model.TemplateType
import app.network.http.l_2
import timeout.mapping2.TemplateTypeApiToDataMapper

class TimeoutTemplateMapper(
    private val templateTypeApiToDataMapper: TemplateTypeApiToDataMapper,
    private val scheduleApiToDataMapper: TimeoutScheduleMapper
) : DependencyProvider<TimeTemplateApiModel, TimeTemplateDataModel>() {

    override fun map(input: TimeTemplateApiModel) = TimeTemplateDataModel(
        id = input.id?.let { id ->
            TimeTemplateApiModel.TemplateTypeApiModel
                .fromValue(l_2.f(id).a())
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
