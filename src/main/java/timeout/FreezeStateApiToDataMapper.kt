package timeout

import app.timeout.model2.TimeTemplateDataModel
import app.timeout.model2.TimeoutAutoExpireDataModel
import com.galdenix.common.data.timeout.model.TemplateId
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel.TemplateTypeApiModel
import com.galdenix.wifi.domain.timeout.model.TemplateType
import devicetimeout.DeviceApiTimeoutInfo
import freeze.model2.DravaFen
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import mapper.DomainMapper
import timeout.mapping2.TemplateTypeApiToDataMapper

/**
 * Maps a device owner's freeze as the cloud reports it (a person's "freeze", or the unassigned
 * devices' freeze policy) to its freeze settings: the running auto-expire timer, the enabled
 * template and the indefinite ("forever") freeze.
 */
class FreezeStateApiToDataMapper(
    private val templateTypeApiToDataMapper: TemplateTypeApiToDataMapper
) : DomainMapper<DeviceApiTimeoutInfo, DravaFen>() {

    override fun map(input: DeviceApiTimeoutInfo): DravaFen = DravaFen(
        enabled = input.isFrozen,
        // The indefinite freeze is the owner's default template.
        timeTemplate = TimeTemplateDataModel(
            id = TemplateType.FOREVER,
            enable = input.indefinitelyFrozen.enabled,
            name = TemplateId.FOREVER.value
        ),
        timeoutAutoExpire = input.autoExpire?.let { autoExpire ->
            TimeoutAutoExpireDataModel(
                id = TemplateId.CUSTOM.value,
                enable = autoExpire.enabled,
                expiresAt = autoExpire.expiresAt
            )
        },
        // Only an enabled template is listed; an id the app doesn't know stays UNDEFINED.
        timeTemplates = listOfNotNull(
            input.template.takeIf { it.enabled }?.let { template ->
                TimeTemplateDataModel(
                    id = TemplateTypeApiModel.fromApiName(template.id.jsonPrimitive.contentOrNull.orEmpty())
                        ?.let(templateTypeApiToDataMapper::map) ?: TemplateType.UNDEFINED,
                    enable = true
                )
            }
        )
    )
}
