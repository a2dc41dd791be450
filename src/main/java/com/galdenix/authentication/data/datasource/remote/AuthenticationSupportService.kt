/*
 * Wraps several authentication calls over the injected NetworkClient: each suspend method builds
 * one request with an HTTP method, a relative path and an optional body, then returns the value
 * from the typed result. The service keeps no state of its own, so its methods can be called in
 * any order. Magic-link sign-in, password reset and customer creation remove the authorization
 * header before sending, while token verification and the SSO URL lookup do not remove it.
 */
package com.galdenix.authentication.data.datasource.remote

import api.ApiEndpoint
import app.network.HttpEndpoints.RequestPartNamed
import app.network.HttpHeader
import com.galdenix.source.network.request
import app.data.api.CreateCustomerRequestApiModel
import app.data.api.CustomerResponse
import app.data.api.PasswordlessLoginApiModel
import app.data.api.PasswordlessLoginRequestApiModel
import app.data.api.ResetPasswordRequest
import app.data.api.SsoSignInUrlApiModel as SsoSignInResponse
import com.galdenix.source.network.NetworkClient
import customer.model.CustomerApiModel
import io.ktor.client.statement.HttpResponse

class AuthenticationSupportService(
    private val networkClient: NetworkClient
) {
    suspend fun tokenVerification(): CustomerApiModel {
        return networkClient.request<CustomerApiModel>(ApiEndpoint.Get, path = RequestPartNamed("{customerId}")).value
    }

    suspend fun sendMagicLinkForSignIn(body: PasswordlessLoginRequestApiModel): PasswordlessLoginApiModel {
        return networkClient.request<PasswordlessLoginApiModel>(ApiEndpoint.Post) {
            setPath(RequestPartNamed("passwordlessToken"))
            setBody(body)
            removeHeader(HttpHeader.AuthorizationHeader.INSTANCE)
        }.value
    }

    suspend fun ssoSignInUrl(partnerId: String): SsoSignInResponse {
        return networkClient.request<SsoSignInResponse>(ApiEndpoint.Get) {
            setPath(RequestPartNamed("sso/partners/{partnerId}/login"))
            // Fills the {partnerId} placeholder in the path above with the caller's value.
            pathParams("partnerId" to partnerId)
        }.value
    }

    suspend fun resetPassword(body: ResetPasswordRequest): HttpResponse {
        // Typed as the raw HttpResponse, so the caller gets the response itself rather than a
        // decoded model.
        return networkClient.request<HttpResponse>(ApiEndpoint.Post) {
            setPath(RequestPartNamed("reset"))
            setBody(body)
            removeHeader(HttpHeader.AuthorizationHeader.INSTANCE)
        }.value
    }

    suspend fun createCustomer(body: CreateCustomerRequestApiModel): CustomerResponse {
        return networkClient.request<CustomerResponse>(ApiEndpoint.Post) {
            setPath(RequestPartNamed(""))
            setBody(body)
            removeHeader(HttpHeader.AuthorizationHeader.INSTANCE)
        }.value
    }
}
