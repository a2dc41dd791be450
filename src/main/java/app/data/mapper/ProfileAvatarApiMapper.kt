package app.data.mapper

import app.data.api.LoginRequestBody
import model.LoginRequestApiModel
import util.reflect.DataMapper

class ProfileAvatarApiMapper : DataMapper<LoginRequestApiModel, LoginRequestBody>() {

    /**
     * The email and password go into the login request body.
     */
    override fun mapToData(input: LoginRequestApiModel) = LoginRequestBody(
        email = input.email,
        password = input.password
    )
}
