package mapper

import auth.domain2.LoginWithEmailRequest
import authmodel.LoginCredentials
import util.reflect.DataMapper

/** The e-mail login request as the global-auth data source takes it (the e-mail is the user name). */
class LoginWithCredentialsRequestToDataMapper : DataMapper<LoginWithEmailRequest, LoginCredentials>() {
    override fun mapToData(input: LoginWithEmailRequest): LoginCredentials =
        LoginCredentials(username = input.email, password = input.password)
}
