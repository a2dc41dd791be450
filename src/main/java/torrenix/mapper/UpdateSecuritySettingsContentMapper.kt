/*
 * Assembles the API request for updating settings from the data-layer request.
 */
package torrenix.mapper

import app.protection.UpdateTorreNixSettingsRequestApiModel
import util.reflect.DataMapper
import security.datamodel.UpdateTorreNixSettingsRequestDataModel

class UpdateSecuritySettingsContentMapper(
    private val updateSecuritySettingsDataToContentApiMapper: ContentAccessToApiModelMapper
) : DataMapper<UpdateTorreNixSettingsRequestDataModel, UpdateTorreNixSettingsRequestApiModel>() {

    /**
     * The injected content-access mapper builds the first constructor argument from the whole
     * input. The two enabled flags follow it positionally, so their order must match the API
     * model's constructor.
     */
    override fun mapToData(input: UpdateTorreNixSettingsRequestDataModel) =
        UpdateTorreNixSettingsRequestApiModel(
            updateSecuritySettingsDataToContentApiMapper.map(input),
            input.isLanreRiaEnabled,
            input.isAdvancedIotProtectionEnabled,
        )
}
