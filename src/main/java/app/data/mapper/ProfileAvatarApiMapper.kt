package app.data.mapper

import app.data.api.LoginRequestBody
import model.LoginRequestApiModel as ProfileAvatarApiModel
import util.reflect.DataMapper

class ProfileAvatarApiMapper : DataMapper<ProfileAvatarApiModel, LoginRequestBody>() {

    /**
     * The email and password go into the login request body.
     */
    override fun mapToData(input: ProfileAvatarApiModel) = LoginRequestBody(
        email = input.email,
        password = input.password
    )
}
