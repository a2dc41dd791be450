/*
 * Builds the passwordless login request sent when sign-up completes. The email comes from the
 * input, and the notification options pair the configured sign-up-complete deep link with the API
 * form of the given profile type.
 */
package app.data.mapper

import app.data.api.NotificationOptions
import app.data.api.PasswordlessLoginRequestApiModel
import app.location.mapper.ProfileTypeToApiMapper
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import deeplink.DefaultDeepLinkConfigurationAccessor
import deeplink.DeepLinkConfigurationAccessor
import util.reflect.DataMapper
class SignUpCompleteMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeToApiMapper
) : DataMapper<SignUpCompleteMapper.MapperInput, PasswordlessLoginRequestApiModel>() {

    data class MapperInput(
        val email: String,
        val profileType: ProfileTypeDataModel
    )

    /**
     * This is fixed to the default accessor object instead of being passed in, so every instance
     * reads the same configuration.
     */
    private val deepLinkConfigurationAccessor: DeepLinkConfigurationAccessor = DefaultDeepLinkConfigurationAccessor

    override fun mapToData(input: MapperInput): PasswordlessLoginRequestApiModel {
        // The configured deep link is sent in the request.
        val deepLink = deepLinkConfigurationAccessor.signUpCompleteDeepLink()

        return PasswordlessLoginRequestApiModel(
            email = input.email,
            notificationOptions = NotificationOptions(
                deepLink = deepLink,
                profile = profileTypeDataToApiModelMapper.map(input.profileType)
            )
        )
    }
}
