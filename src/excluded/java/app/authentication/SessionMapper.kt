package app.authentication

import authmodel.LoginRequest
import authmodel.LoginRequestData
import util.reflect.DataMapper

class SessionMapper : DataMapper<LoginRequestData, LoginRequest>() {
    override fun mapToData(input: LoginRequestData): LoginRequest {
        // Only the username and password are passed on, unchanged.
        return LoginRequest(username = input.username, password = input.password)
    }
}
