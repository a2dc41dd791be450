/*
 * Builds the email-and-password login request from domain credentials; only the email-and-password
 * variant can be mapped.
 */
package app.data.mapper

import model.LoginRequestApiModel as EmailPasswordApiModel
import util.reflect.DataMapper
import auth.domain2.Credentials2

class AuthenticationMethodMapper : DataMapper<Credentials2, EmailPasswordApiModel>() {

    override fun mapToData(input: Credentials2) =
        when (input) {
            is Credentials2.EmailPassword -> EmailPasswordApiModel(
                email = input.email,
                password = input.password
            )
            is Credentials2.UsernameAndPasswordWithAccountType ->
                throw IllegalArgumentException(
                    "Unsupported authentication method: $input"
                )
        }
}
