/*
 * Wraps the remote access protection configuration of a data-layer request into the API request
 * model. The configuration itself is converted by the injected mapper.
 */
package torrenix.mapper

import app.protection.RemoteAccessProtectionDataToApiMapper
import app.security.model2.RemoteAccessProtectionSettingsRequestDataModel
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionSettingsRequestApiModel
import util.reflect.DataMapper

class RemoteAccessProtectionMapper(
    val dataToApiMapper: RemoteAccessProtectionDataToApiMapper
) : DataMapper<RemoteAccessProtectionSettingsRequestDataModel,
        RemoteAccessProtectionSettingsRequestApiModel>() {
    /**
     * Only input.configuration is read and passed to dataToApiMapper.map; nothing else from the
     * input reaches the API model.
     */
    override fun mapToData(input: RemoteAccessProtectionSettingsRequestDataModel) =
        RemoteAccessProtectionSettingsRequestApiModel(
            dataToApiMapper.map(input.configuration)
        )
}
