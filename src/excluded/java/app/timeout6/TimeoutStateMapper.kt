/*
 * Converts a device's API timeout info into a DravaFen by copying the frozen flag and passing each
 * nested field to one of the two injected mappers.
 */
package app.timeout6

import mapper.DomainMapper as DependencyProvider
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import freeze.model2.DravaFen
import app.network.http.l_2
import timeout.mapping2.TimeTemplateDataMapper
import wifi.data.freeze.DeviceApiTimeoutInfo

/**
 * The template mapper handles suspended, forever and every kept list entry, so changing it changes
 * all three fields.
 */
class TimeoutStateMapper(
    private val timeoutTemplateApiToDataMapper: TimeTemplateDataMapper,
    private val timeoutAutoExpireApiToDataMapper: AutoExpireMapper
) : DependencyProvider<DeviceApiTimeoutInfo, DravaFen>() {

    /**
     * Builds the whole result in one expression that reads only from input.
     */
    override fun map(input: DeviceApiTimeoutInfo) =
        DravaFen(
            isFrozen = input.frozen,
            suspended = timeoutTemplateApiToDataMapper.map(input.suspended),
            autoExpire = timeoutAutoExpireApiToDataMapper.map(input.autoExpire),
            timeTemplates = input.timeTemplates.orEmpty()
                .filter {
                    // Templates whose id does not resolve to a known TemplateTypeApiModel are
                    // dropped, and a null list maps to an empty one.
                    TimeTemplateApiModel.TemplateTypeApiModel.fromValue(l_2.f(it.id).a()) != null
                }
                .map(timeoutTemplateApiToDataMapper::map),
            forever = timeoutTemplateApiToDataMapper.map(input.forever)
        )
}
