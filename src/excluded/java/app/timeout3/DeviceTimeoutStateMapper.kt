package app.timeout3

import app.network.http.asJsonPrimitive
import app.timeout.mapping2.TemplateTypeTimeoutMapper
import app.timeout.model.DeviceApiTimeoutInfo
import app.timeout.model2.TimeoutTemplateApiModel
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import time.TimeUnits
import time.TimeProvider

/**
 * [DeviceTimeoutStateMapper]
 *
 * Maps [DeviceApiTimeoutInfo] to [DeviceTimeoutStateDataModel]
 *
 * */
class DeviceTimeoutStateMapper(
    private val timeProvider: TimeProvider,
    private val timeoutTemplateApiToDataMapper: TemplateTypeTimeoutMapper
) : mapper.DomainMapper<DeviceApiTimeoutInfo, DeviceTimeoutStateDataModel>() {

    /**
     * The frozen state is chosen by priority: first auto-expire, then the first enabled supported
     * template, then an indefinite timeout, and otherwise none.
     */
    override fun map(input: DeviceApiTimeoutInfo): DeviceTimeoutStateDataModel =
        if (input.isAllDevicesFrozen) { // All devices are frozen
            when {
                input.autoExpire.enabled -> {
                    // When auto-expire is enabled it must have a date, or the mapping throws
                    // instead of falling back to another state.
                    val expiryDate = input.autoExpire.expiresAt
                        ?: throw IllegalArgumentException("Invalid expiry date")
                    // The expiry time in seconds is narrowed to Int, so values past the Int range
                    // wrap around.
                    DeviceTimeoutStateDataModel.Custom(
                        expiryTimeInSeconds = timeProvider.localDateTimeToUnits(
                            dateTime = expiryDate,
                            unit = TimeUnits.SECOND
                        ).toInt(),
                        expiryDate = expiryDate
                    )
                }
                else -> {
                    // A missing template list counts as empty.
                    when {
                        (input.templates ?: listOf()).any { isTemplateSupported(it) && it.enabled } ->
                            timeoutTemplateApiToDataMapper.map(
                                (input.templates ?: listOf()).first { isTemplateSupported(it) && it.enabled }
                            )
                        input.indefiniteTimeout.enabled -> DeviceTimeoutStateDataModel.Indefinite
                        else -> DeviceTimeoutStateDataModel.NoTimeout()
                    }
                }
            }
        } else { // Not all devices are frozen: carry the first enabled supported template, if any
            // When not every device is frozen, the first enabled supported template is still kept
            // as data on NoTimeout.
            DeviceTimeoutStateDataModel.NoTimeout(
                data = (input.templates ?: listOf())
                    .firstOrNull { isTemplateSupported(it) && it.enabled }
                    ?.let { timeoutTemplateApiToDataMapper.map(it) }
            )
        }

    /**
     * A template counts as supported only if its type's JSON string equals the apiName of a known
     * TemplateTypeApiModel value.
     */
    private fun isTemplateSupported(apiModel: TimeoutTemplateApiModel) = TimeTemplateApiModel.TemplateTypeApiModel.values()
        .map(TimeTemplateApiModel.TemplateTypeApiModel::apiName)
        .contains(apiModel.templateType.asJsonPrimitive().asString)
}
