/*
 * Wraps three authentication HTTP calls that share one NetworkClient: password login, fetching a
 * customer with a caller-supplied token, and requesting a passwordless sign-in link. Each method
 * configures its request in a builder block and returns the call's `.value` as the typed response.
 */
package com.galdenix.authentication.datasource.service

import app.data.api.PasswordlessLoginRequestApiModel as SendEmailRequestApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import app.network.request.CallHeader
import app.network.HttpEndpoints
import app.network.HttpHeader
import customer.model.CustomerApiModel as Customer
import app.data.api.LoginRequestBody as LoginRequest
import authmodel.SignInLinkResponse
import app.data.api.LoginResponse
import api.ApiEndpoint

class AuthenticationService(
    private val networkClient: NetworkClient
) {

    suspend fun authenticate(
        requestBody: LoginRequest
    ): LoginResponse {
        return networkClient.request<LoginResponse>(ApiEndpoint.Post) {
            setPath(HttpEndpoints.RequestPartNamed("login"))
            body = requestBody
            // Adds the query parameter include=user to the login request.
            queryParams("include" to "user")
        }.value
    }

    suspend fun customer(
        token: String
    ): Customer {
        return networkClient.request<Customer>(ApiEndpoint.Get) {
            setPath(HttpEndpoints.RequestPartNamed("{customerId}"))
            // The token goes into the Authorization header unchanged, and no prefix is added here.
            header(
                CallHeader(
                    HttpHeader.AuthorizationHeader.INSTANCE,
                    token
                )
            )
        }.value
    }

    suspend fun sendMagicLinkToSignIn(
        requestBody: SendEmailRequestApiModel
    ): SignInLinkResponse {
        // Only a path and body are set here, with no Authorization header.
        return networkClient.request<SignInLinkResponse>(ApiEndpoint.Post) {
            setPath(HttpEndpoints.RequestPartNamed("passwordlessToken"))
            body = requestBody
        }.value
    }
}
