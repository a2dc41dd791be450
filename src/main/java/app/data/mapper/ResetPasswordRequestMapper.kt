/*
 * Builds the reset-password API request from an email, a reset link and a profile type, which
 * arrive bundled in the nested MapperInput.
 */
package app.data.mapper

import app.data.api.ResetPasswordRequest
import app.location.mapper.ProfileTypeToApiMapper
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import customer.model.ProfileLinkApiModel
import util.reflect.DataMapper

class ResetPasswordRequestMapper(
    private val locationProfileTypeDataToApiModelMapper: ProfileTypeToApiMapper
) : DataMapper<ResetPasswordRequestMapper.MapperInput, ResetPasswordRequest>() {

    /**
     * The reset link becomes the deep link of the profile link, and the profile type is turned
     * into its API form by the injected mapper.
     */
    override fun mapToData(input: MapperInput) = ResetPasswordRequest(
        email = input.email,
        profileLink = ProfileLinkApiModel(
            deepLink = input.resetPasswordLink,
            profile = locationProfileTypeDataToApiModelMapper.map(input.profile)
        )
    )

    data class MapperInput(
        val email: String,
        val resetPasswordLink: String,
        val profile: ProfileTypeDataModel
    )
}
