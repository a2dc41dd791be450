/*
 * Sends a person's website security-policy changes and lookups to a remote API through one
 * NetworkClient. The two POST methods add a host to the whitelist or blacklist endpoint with a
 * request body. The two DELETE methods remove an entry named by dns, and get reads the person
 * record. Each call fills {personId}, and {dns} where present, through PathParams and returns the
 * request result's value.
 */
package com.galdenix.common.data.torrenix.datasource.remote.service

import com.galdenix.source.network.request
import api.ApiEndpoint
import app.network.HttpEndpoints
import app.network.request.PathParams
import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressActionApiRequest
import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressActionApiResponse
import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressPersonApiResponse
import com.galdenix.source.network.NetworkClient
import io.ktor.client.statement.HttpResponse

class PersonSecurityPolicyService(
    private val networkClient: NetworkClient,
) {
    /**
     * Posts the request body to the whitelist collection path, with its trailing slash as written,
     * and unwraps the typed response from the request result.
     */
    suspend fun approve(
        personId: String,
        requestBody: HostAddressActionApiRequest,
    ): HostAddressActionApiResponse {
        return networkClient.request<HostAddressActionApiResponse>(
            ApiEndpoint.Post,
            path = HttpEndpoints.FallbackPath("persons/{personId}/securityPolicy/websites/whitelist/"),
            pathParams = PathParams("personId" to personId),
            body = requestBody,
        ).value
    }

    /**
     * Same shape as approve, but targets the blacklist segment, so the two calls differ only in
     * which list they change.
     */
    suspend fun block(
        personId: String,
        requestBody: HostAddressActionApiRequest,
    ): HostAddressActionApiResponse {
        return networkClient.request<HostAddressActionApiResponse>(
            ApiEndpoint.Post,
            path = HttpEndpoints.FallbackPath("persons/{personId}/securityPolicy/websites/blacklist/"),
            pathParams = PathParams("personId" to personId),
            body = requestBody,
        ).value
    }

    /**
     * Reads persons/{personId} itself rather than a securityPolicy subpath, so the response covers
     * the person record.
     */
    suspend fun get(
        personId: String
    ): HostAddressPersonApiResponse {
        return networkClient.request<HostAddressPersonApiResponse>(
            ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("persons/{personId}"),
            pathParams = PathParams("personId" to personId),
        ).value
    }

    /**
     * Returns the raw HttpResponse rather than a parsed model, so the caller handles the status.
     * dns is passed unchanged as the {dns} path value.
     */
    suspend fun unapprove(
        personId: String,
        dns: String?,
    ): HttpResponse {
        return networkClient.request<HttpResponse>(
            ApiEndpoint.Delete,
            path = HttpEndpoints.FallbackPath("persons/{personId}/securityPolicy/websites/whitelist/{dns}"),
            pathParams = PathParams(
                "personId" to personId,
                "dns" to dns
            ),
        ).value
    }

    /**
     * Mirrors unapprove against the blacklist path, also returning the raw HttpResponse.
     */
    suspend fun unblock(
        personId: String,
        dns: String?,
    ): HttpResponse {
        return networkClient.request<HttpResponse>(
            ApiEndpoint.Delete,
            path = HttpEndpoints.FallbackPath("persons/{personId}/securityPolicy/websites/blacklist/{dns}"),
            pathParams = PathParams(
                "personId" to personId,
                "dns" to dns
            ),
        ).value
    }
}
