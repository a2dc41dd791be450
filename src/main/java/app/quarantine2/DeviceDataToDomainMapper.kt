/*
 * Despite its name, this copies a domain request to update TorreNix settings into the data-layer
 * request. It copies six fields by name with no conversion: content access, the LanreRia, advanced
 * IoT protection and ad-blocking flags, the data context and the settings for all devices.
 */
package app.quarantine2

import util.reflect.DataMapper
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import security.datamodel.UpdateTorreNixSettingsRequestDataModel

class DeviceDataToDomainMapper : DataMapper<UpdateTorreNixSettingsRequestDomainModel, UpdateTorreNixSettingsRequestDataModel>() {
    override fun mapToData(input: UpdateTorreNixSettingsRequestDomainModel): UpdateTorreNixSettingsRequestDataModel {
        return UpdateTorreNixSettingsRequestDataModel(
            contentAccess = input.contentAccess,
            isLanreRiaEnabled = input.isLanreRiaEnabled,
            isAdvancedIotProtectionEnabled = input.isAdvancedIotProtectionEnabled,
            isAdBlockingEnabled = input.isAdBlockingEnabled,
            dataContext = input.dataContext,
            allDeviceSettings = input.allDeviceSettings,
        )
    }
}
