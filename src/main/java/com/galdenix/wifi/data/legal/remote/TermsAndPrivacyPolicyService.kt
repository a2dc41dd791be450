/*
 * Posts and fetches terms-and-privacy acceptance through the shared network client, and both
 * requests use the same literal path. Each request is built with the client's default host,
 * headers and path parameters, and the value unwrapped from the send result is returned.
 */
package com.galdenix.wifi.data.legal.remote

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.client.statement.HttpResponse
import termsrequest.SyncTermsAndPrivacyRequest as TermsAcceptanceRequest
import api.ApiEndpoint
import com.galdenix.source.network.send
import app.network.HttpEndpoints

class TermsAndPrivacyPolicyService(
    private val networkClient: NetworkClient,
) {

    /**
     * Posts the acceptance request as the body and returns the raw HttpResponse without inspecting
     * its status here.
     */
    suspend fun acceptTerms(requestBody: TermsAcceptanceRequest): HttpResponse =
        networkClient.send<HttpResponse>(
            NetworkRequest2.Builder(ApiEndpoint.Post)
                .path(HttpEndpoints.LiteralPath("termsAndPrivacyAccepted"))
                .body(requestBody)
                .build(
                    defaultHost = networkClient.getCloudHost(),
                    defaultHeaders = networkClient.getDefaultHeaders(),
                    defaultPathParams = networkClient.getDefaultPathParameters()
                ),
        ).value

    /**
     * Uses the same path as acceptTerms, but as a GET with no body, and reads the response body as
     * a String.
     */
    suspend fun getAcceptedTerms(): String =
        networkClient.send<String>(
            NetworkRequest2.Builder(ApiEndpoint.Get)
                .path(HttpEndpoints.LiteralPath("termsAndPrivacyAccepted"))
                .build(
                    defaultHost = networkClient.getCloudHost(),
                    defaultHeaders = networkClient.getDefaultHeaders(),
                    defaultPathParams = networkClient.getDefaultPathParameters()
                )
        ).value
}
