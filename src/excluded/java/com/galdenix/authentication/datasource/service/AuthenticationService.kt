package com.galdenix.authentication.datasource.service

import com.galdenix.authentication.datasource.model.SendEmailRequestApiModel
import com.galdenix.source.network.NetworkClient
import app.network.request.CallHeader
import app.network.HttpEndpoints
import app.network.HttpHeader
import qf.Customer
import qf.LoginRequest
import qf.SignInLinkResponse
import qf.Token
import uv0.ApiEndpoint

class AuthenticationService(
    private val networkClient: NetworkClient
) {

    suspend fun authenticate(
        requestBody: LoginRequest
    ): Token {
        return networkClient.request<Token>(ApiEndpoint.Auth) {
            endpoint(HttpEndpoints.Path("login"))
            body = requestBody
            // Asks the login response to embed the user record alongside the token, so a caller
            // need not fetch it separately.
            parameters("include" to "user")
            headers {
                +HttpHeader.AuthorizationHeader
            }
        }
    }

    suspend fun customer(
        token: String
    ): Customer {
        return networkClient.request<Customer>(ApiEndpoint.Customer) {
            // Targets the customer service root with an empty path; the caller's token is sent as
            // the authorization value rather than the default header.
            endpoint(HttpEndpoints.Root(""))
            headers {
                +CallHeader(
                    key = HttpHeader.AuthorizationHeader,
                    value = token
                )
            }
        }
    }

    suspend fun sendMagicLinkToSignIn(
        requestBody: SendEmailRequestApiModel
    ): SignInLinkResponse {
        return networkClient.request<SignInLinkResponse>(ApiEndpoint.Auth) {
            // Requests a passwordless sign-in link for the given email instead of authenticating
            // with credentials.
            endpoint(HttpEndpoints.Path("passwordlessToken"))
            body = requestBody
            headers {
                +HttpHeader.AuthorizationHeader
            }
        }
    }
}
