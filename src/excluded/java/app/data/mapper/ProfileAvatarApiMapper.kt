package app.data.mapper

import app.data.api.LoginRequestBody
import app.data.api.ProfileAvatarApiModel
import util.reflect.DataMapper

class ProfileAvatarApiMapper : DataMapper<ProfileAvatarApiModel, LoginRequestBody>() {

    /**
     * The image id goes into identifier and the profile goes into name.
     */
    override fun mapToData(input: ProfileAvatarApiModel) = LoginRequestBody(
        identifier = input.imageId,
        name = input.profile
    )
}
