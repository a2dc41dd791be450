package com.galdenix.common.data.torrenix.datasource.remote.service

import apipath.RequestOptions
import apirequest.PathParameters
import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressActionApiRequest
import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressActionApiResponse
import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressPersonApiResponse
import com.galdenix.source.network.NetworkClient
import io.ktor.client.statement.HttpResponse
import networkutils.routeParameter

/**
 * Each path names its route parameters in braces; the routeParameter names must match that
 * placeholder text exactly.
 */
class PersonSecurityPolicyService(
    private val networkClient: NetworkClient,
) {
    /**
     * Adds the hosts in requestBody to the approved list.
     */
    suspend fun approve(
        personId: String,
        requestBody: HostAddressActionApiRequest,
    ): HostAddressActionApiResponse {
        return networkClient.post<HostAddressActionApiResponse>(
            basePath = RequestOptions.ApiPath("persons/{personId}/securityPolicy/websites/whitelist/"),
            requestBody = requestBody,
            pathParameters = PathParameters(routeParameter(name = "personId", value = personId)),
        )
    }

    /**
     * Mirror of approve for the blocked list.
     */
    suspend fun block(
        personId: String,
        requestBody: HostAddressActionApiRequest,
    ): HostAddressActionApiResponse {
        return networkClient.post<HostAddressActionApiResponse>(
            basePath = RequestOptions.ApiPath("persons/{personId}/securityPolicy/websites/blacklist/"),
            requestBody = requestBody,
            pathParameters = PathParameters(routeParameter(name = "personId", value = personId)),
        )
    }

    /**
     * Fetches the whole person resource, not only its security policy.
     */
    suspend fun get(
        personId: String
    ): HostAddressPersonApiResponse {
        return networkClient.get<HostAddressPersonApiResponse>(
            basePath = RequestOptions.ApiPath("persons/{personId}"),
            pathParameters = PathParameters(routeParameter(name = "personId", value = personId)),
        )
    }

    /**
     * Removes one host from the person's approved list, addressed by dns in the URL path. Returns
     * the raw HttpResponse undecoded, so callers must check the status themselves.
     */
    suspend fun unapprove(
        personId: String,
        dns: String?,
    ): HttpResponse {
        return networkClient.delete(
            basePath = RequestOptions.ApiPath("persons/{personId}/securityPolicy/websites/whitelist/{dns}"),
            pathParameters = PathParameters(
                routeParameter(name = "personId", value = personId),
                routeParameter(name = "dns", value = dns)
            ),
        )
    }

    /**
     * Mirror of unapprove for the blocked list; only the path segment differs.
     */
    suspend fun unblock(
        personId: String,
        dns: String?,
    ): HttpResponse {
        return networkClient.delete(
            basePath = RequestOptions.ApiPath("persons/{personId}/securityPolicy/websites/blacklist/{dns}"),
            pathParameters = PathParameters(
                routeParameter(name = "personId", value = personId),
                routeParameter(name = "dns", value = dns)
            ),
        )
    }
}
