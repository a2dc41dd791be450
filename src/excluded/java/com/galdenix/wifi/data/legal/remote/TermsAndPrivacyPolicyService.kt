package com.galdenix.wifi.data.legal.remote

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.client.statement.HttpResponse
import legalmodel.TermsAcceptanceRequest
import networkendpoint.ApiEndpoint
import app.network.HttpEndpoints

/**
 * Each request is built with the client's current cloud host, default headers and path parameters.
 */
class TermsAndPrivacyPolicyService(
    private val networkClient: NetworkClient,
) {

    /**
     * Posts the acceptance to the Auth endpoint, while the read below goes to Accounts under the
     * same literal path, so the two calls can target different bases.
     */
    suspend fun acceptTerms(requestBody: TermsAcceptanceRequest): HttpResponse =
        networkClient.httpResponse<HttpResponse>(
            resource = NetworkRequest2.Builder(ApiEndpoint.Auth)
                .path(HttpEndpoints.LiteralPath("termsAndPrivacyAccepted"))
                .body(requestBody)
                .build(
                    cloudEnvironmentInfo = networkClient.getCloudHost(),
                    headers = networkClient.getDefaultHeaders(),
                    globalPathParameters = networkClient.getDefaultPathParameters()
                ),
        ).value

    /**
     * Returns the raw response body as a String without parsing it; callers decide what its
     * content means.
     */
    suspend fun getAcceptedTerms(): String =
        networkClient.httpResponse<String>(
            resource = NetworkRequest2.Builder(ApiEndpoint.Accounts)
                .path(HttpEndpoints.LiteralPath("termsAndPrivacyAccepted"))
                .build(
                    cloudEnvironmentInfo = networkClient.getCloudHost(),
                    headers = networkClient.getDefaultHeaders(),
                    globalPathParameters = networkClient.getDefaultPathParameters()
                )
        ).value
}
