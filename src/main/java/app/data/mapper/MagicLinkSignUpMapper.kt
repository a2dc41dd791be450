/*
 * Builds the magic-link sign-up customer request from a domain request plus a deep link and
 * profile type that are supplied separately.
 */
package app.data.mapper

import util.reflect.DataMapper
import app.data.api.CreateCustomerRequestDataModel as MagicLinkSignUpDataModel
import auth.domain2.MagicLinkSignUpRequest
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel

class MagicLinkSignUpMapper :
    DataMapper<MagicLinkSignUpMapper.MapperInput, MagicLinkSignUpDataModel>() {

    override fun mapToData(input: MapperInput) =
        with(input.magicLinkSignUpRequest) {
            // Four fields come from the domain request through with; the profile type and deep
            // link come from the wrapper input.
            MagicLinkSignUpDataModel(
                email = email,
                name = name,
                location = location,
                profileAvatar = profileAvatar,
                profileType = input.profileType,
                deepLink = input.signUpDeepLink
            )
        }

    data class MapperInput(
        val magicLinkSignUpRequest: MagicLinkSignUpRequest,
        val signUpDeepLink: String,
        val profileType: ProfileTypeDataModel
    )
}
