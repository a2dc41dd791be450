/*
 * Builds the notification options sent with a request. The deep link passes through as given,
 * while the profile type is converted by the injected profile-type mapper.
 */
package app.data.mapper

import app.location.mapper.ProfileTypeToApiMapper
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import app.data.api.NotificationOptions
import util.reflect.DataMapper
class DeepLinkProfileTypeMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeToApiMapper
) : DataMapper<DeepLinkProfileTypeMapper.MapperInput, NotificationOptions>() {

    override fun mapToData(input: MapperInput): NotificationOptions {
        return NotificationOptions(
            deepLink = input.deepLink,
            profile = profileTypeDataToApiModelMapper.map(input.profileType)
        )
    }

    /**
     * Bundles the two inputs because the mapper takes a single value.
     */
    data class MapperInput(
        val deepLink: String,
        val profileType: ProfileTypeDataModel
    )
}
