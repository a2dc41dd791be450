/*
 * Copies the email and password of a domain email login request into the login request data model,
 * field for field.
 */
package app.data.mapper

import util.reflect.DataMapper
import auth.domain2.LoginWithEmailRequest
import login.LoginWithEmailRequestData

class AuthenticationDomainToApiMapper :
    DataMapper<LoginWithEmailRequest, LoginWithEmailRequestData>() {

    override fun mapToData(input: LoginWithEmailRequest) = LoginWithEmailRequestData(
        email = input.email,
        password = input.password
    )
}
