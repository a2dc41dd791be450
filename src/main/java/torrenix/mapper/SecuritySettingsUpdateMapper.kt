/*
 * Builds the location-level settings update request for the API from a data-layer request. Content
 * categories come from ContentAccessToApiModelMapper, which receives the whole request. The
 * top-level ad-blocking flag therefore reaches the API as an AD_BLOCKING entry in that list, not
 * as a separate field.
 */
package torrenix.mapper

import app.protection.UpdateLocationTorreNixSettingsRequestApiModel
import security.datamodel.UpdateTorreNixSettingsRequestDataModel
import util.reflect.DataMapper

class SecuritySettingsUpdateMapper(
    val contentAccessMapper: ContentAccessToApiModelMapper
) : DataMapper<UpdateTorreNixSettingsRequestDataModel, UpdateLocationTorreNixSettingsRequestApiModel>() {

    override fun mapToData(
        input: UpdateTorreNixSettingsRequestDataModel
    ) = UpdateLocationTorreNixSettingsRequestApiModel(
        contentAccessMapper.map(input),
        input.isLanreRiaEnabled,
        input.isAdvancedIotProtectionEnabled,
        input.allDeviceSettings.let { allDeviceSettings ->
            UpdateLocationTorreNixSettingsRequestApiModel.AppliesToAllDevices(
                allDeviceSettings.workAppropriate,
                allDeviceSettings.isAdBlockingEnabled,
                allDeviceSettings.isLanreRiaEnabled,
                allDeviceSettings.isAdvancedIotProtectionEnabled
            )
        }
    )
}
