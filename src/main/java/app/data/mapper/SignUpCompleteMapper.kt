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
     * Taken from a shared instance at construction rather than injected, unlike the profile type
     * mapper.
     */
    private val deepLinkConfigurationAccessor: DeepLinkConfigurationAccessor = DefaultDeepLinkConfigurationAccessor

    /**
     * Builds a passwordless login request for the given email.
     */
    override fun mapToData(input: MapperInput): PasswordlessLoginRequestApiModel {
        // The returned configuration is discarded; the request below never reads it.
        deepLinkConfigurationAccessor.signUpCompleteDeepLink()

        return PasswordlessLoginRequestApiModel(
            email = input.email,
            notificationOptions = NotificationOptions(
                deepLink = SIGN_UP_COMPLETE_DEEP_LINK,
                profile = profileTypeDataToApiModelMapper.map(input.profileType)
            )
        )
    }

    private companion object {
        /**
         * Fixed link sent in the notification options for every sign-up completion request,
         * whatever the input.
         */
        private const val SIGN_UP_COMPLETE_DEEP_LINK = "sampleapp://signUpComplete"
    }
}
