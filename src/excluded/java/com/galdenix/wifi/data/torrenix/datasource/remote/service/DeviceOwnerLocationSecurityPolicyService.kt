package com.galdenix.wifi.data.torrenix.datasource.remote.service

import com.galdenix.source.network.request
import api.ApiEndpoint
import com.galdenix.source.network.NetworkClient
import io.ktor.client.statement.HttpResponse
import model.HostAddressActionApiRequest
import model.HostAddressActionApiResponse
import util.RequestUtils

/**
 * Every call targets the groupOfUnassignedDevices policy, so none of them takes a device or group
 * id.
 */
class DeviceOwnerLocationSecurityPolicyService(private val networkClient: NetworkClient) {

    /**
     * Removes a website from the blacklist of the unassigned devices' security policy.
     *
     * @param url of the website to unblock
     */
    suspend fun unblockWebsite(url: String): HttpResponse {
        // Delete and add share one collection path, and the delete path only appends the {dns}
        // segment, so the blacklist name must stay identical across both calls.
        val basePath = ApiPath("groupOfUnassignedDevices/securityPolicy/websites/blacklist/{dns}")
        // The "dns" key must match the {dns} placeholder in the path template; if the two differ,
        // the url will not be substituted into the path.
        val pathParameters = PathParameters(RequestUtils.parametersOf("dns", url))

        return networkClient.request<HttpResponse>(
            ApiEndpoint.Delete,
            path = basePath,
            pathParams = pathParameters,
        ).value
    }

    /**
     * Removes a website from the whitelist of the unassigned devices' security policy.
     *
     * @param url of the website to unapprove
     */
    suspend fun unapproveWebsite(url: String): HttpResponse {
        val basePath = ApiPath("groupOfUnassignedDevices/securityPolicy/websites/whitelist/{dns}")
        val pathParameters = PathParameters(RequestUtils.parametersOf("dns", url))

        return networkClient.request<HttpResponse>(
            ApiEndpoint.Delete,
            path = basePath,
            pathParams = pathParameters,
        ).value
    }

    /**
     * Adds a website to the blacklist of the unassigned devices' security policy.
     *
     * @param url request with the website to block
     */
    suspend fun blockWebsite(url: HostAddressActionApiRequest): HttpResponse {
        val basePath = ApiPath("groupOfUnassignedDevices/securityPolicy/websites/blacklist")

        return networkClient.request<HttpResponse>(
            ApiEndpoint.Post,
            path = basePath,
            body = url,
        ).value
    }

    /**
     * Adds a website to the whitelist of the unassigned devices' security policy.
     *
     * @param url request with the website to approve
     */
    suspend fun approveWebsite(url: HostAddressActionApiRequest): HttpResponse {
        val basePath = ApiPath("groupOfUnassignedDevices/securityPolicy/websites/whitelist")

        return networkClient.request<HttpResponse>(
            ApiEndpoint.Post,
            path = basePath,
            body = url,
        ).value
    }

    /**
     * Returns the security policy of the unassigned devices.
     */
    suspend fun getSecurityPolicy(): HostAddressActionApiResponse {
        val basePath = ApiPath("groupOfUnassignedDevices/securityPolicy")

        // The response body is deserialized into HostAddressActionApiResponse, which is inferred
        // from the return type.
        return networkClient.request<HostAddressActionApiResponse>(
            ApiEndpoint.Get,
            path = basePath,
        ).value
    }
}
