/*
 * Turns login credentials into the login request body, sending the username as the email field
 * together with the password.
 */
package app.authentication

import app.data.api.LoginRequestBody as LoginRequest
import authmodel.LoginCredentials as LoginRequestData
import util.reflect.DataMapper

class SessionMapper : DataMapper<LoginRequestData, LoginRequest>() {
    override fun mapToData(input: LoginRequestData): LoginRequest {
        return LoginRequest(email = input.username, password = input.password)
    }
}
