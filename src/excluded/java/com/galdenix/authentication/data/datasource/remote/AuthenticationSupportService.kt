package com.galdenix.authentication.data.datasource.remote

import api.ApiEndpoint
import api.RequestContentType
import app.data.api.CreateCustomerRequestApiModel
import app.data.api.CustomerResponse
import app.data.api.PasswordlessLoginApiModel
import app.data.api.PasswordlessLoginRequestApiModel
import app.data.api.ResetPasswordRequest
import app.data.api.SsoSignInResponse
import com.galdenix.source.network.NetworkClient
import customer.model.CustomerApiModel
import io.ktor.client.statement.HttpResponse

/**
 * Thin wrapper over NetworkClient: each method issues one request and returns the body
 * deserialized into its declared return type, or the raw HttpResponse for resetPassword.
 */
class AuthenticationSupportService(
    private val networkClient: NetworkClient
) {
    /**
     * Sent with default authentication, so the stored token itself is what gets checked.
     */
    suspend fun tokenVerification(): CustomerApiModel {
        return networkClient.GET(ApiEndpoint.Ans(""))
    }

    suspend fun sendMagicLinkForSignIn(body: PasswordlessLoginRequestApiModel): PasswordlessLoginApiModel {
        return networkClient.POST(ApiEndpoint.Auth("passwordlessToken")) {
            setBody(body)
            // The caller has no session yet, so the request goes out without auth.
            requiresAuth = false
        }
    }

    suspend fun ssoSignInUrl(partnerId: String): SsoSignInResponse {
        return networkClient.GET {
            endpoint(ApiEndpoint.Api("sso/partners/{partnerId}/login"))
            // Fills the {partnerId} placeholder in the endpoint path.
            pathParams("partnerId" to partnerId)
        }
    }

    /**
     * Returns the raw response, so callers must read the status themselves.
     */
    suspend fun resetPassword(body: ResetPasswordRequest): HttpResponse {
        return networkClient.POST {
            endpoint(ApiEndpoint.Auth("reset"))
            setBody(body)
            contentType(RequestContentType.Json)
            requiresAuth = false
        }
    }

    suspend fun createCustomer(body: CreateCustomerRequestApiModel): CustomerResponse {
        return networkClient.POST(ApiEndpoint.Auth("")) {
            setBody(body)
            requiresAuth = false
        }
    }
}
