/*
 * Reduces the API timeout info to one timeout state, chosen by priority. When everything is
 * frozen, an enabled auto-expiry wins, then the first enabled supported template, then the forever
 * flag, and otherwise no timeout. When not everything is frozen, the result is always NoTimeout,
 * which may carry a scheduled freeze taken from a template.
 */
package app.timeout3

import kotlinx.serialization.json.jsonPrimitive
import kotlinx.datetime.DateTimeUnit
import app.timeout.mapping2.TemplateTypeTimeoutMapper
import wifi.data.freeze.DeviceApiTimeoutInfo
import app.timeout.model2.TimeoutTemplateApiModel
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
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

    override fun map(input: DeviceApiTimeoutInfo): DeviceTimeoutStateDataModel =
        if (input.frozen) { // All devices are frozen
            when {
                input.autoExpire?.enable == true -> {
                    // An enabled auto-expiry without expiresAt is rejected with
                    // IllegalArgumentException instead of being mapped.
                    val expiryDate = input.autoExpire?.expiresAt
                        ?: throw IllegalArgumentException("Invalid expiry date")
                    // The duration is what timeProvider returns for the expiry time in seconds,
                    // narrowed to Int with toInt, while the expiry time itself is kept as given.
                    DeviceTimeoutStateDataModel.Custom(
                        durationInSeconds = timeProvider.localDateTimeToUnits(
                            localDateTime = expiryDate,
                            timeUnit = DateTimeUnit.SECOND
                        ).toInt(),
                        expiresAt = expiryDate
                    )
                }
                else -> {
                    // A null template list counts as empty. Because any and first use the same
                    // predicate, first always finds a match in this branch.
                    when {
                        (input.timeTemplates ?: listOf()).any { isTemplateSupported(it) && it.enable } ->
                            timeoutTemplateApiToDataMapper.map(
                                (input.timeTemplates ?: listOf()).first { isTemplateSupported(it) && it.enable }
                            )
                        input.forever.enabled -> DeviceTimeoutStateDataModel.Indefinite
                        else -> DeviceTimeoutStateDataModel.NoTimeout()
                    }
                }
            }
        } else { // Not all devices are frozen: carry the first enabled supported template, if any
            DeviceTimeoutStateDataModel.NoTimeout(
                scheduledFreeze = (input.timeTemplates ?: listOf())
                    .firstOrNull { isTemplateSupported(it) && it.enable }
                    ?.let { timeoutTemplateApiToDataMapper.map(it) }
            )
        }

    /**
     * Compares the id's JSON primitive content with the apiName of every TemplateTypeApiModel
     * value, rebuilding that name list on each call. An id that is not a JSON primitive makes
     * jsonPrimitive throw.
     */
    private fun isTemplateSupported(apiModel: TimeoutTemplateApiModel) = TimeTemplateApiModel.TemplateTypeApiModel.values()
        .map(TimeTemplateApiModel.TemplateTypeApiModel::apiName)
        .contains(apiModel.id.jsonPrimitive.content)
}
