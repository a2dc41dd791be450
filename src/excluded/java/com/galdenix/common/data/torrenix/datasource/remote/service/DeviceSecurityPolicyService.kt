/*
 * Manages the website security policy of one device over HTTP. It can read the policy, post a host
 * action to the whitelist or blacklist, or delete one host entry from either list. Each method
 * sends a single request through the shared networkClient and returns the result's value. The
 * {mac} placeholder, and {dns} where present, are filled from PathParams, and no other state is
 * kept between calls.
 */
package com.galdenix.common.data.torrenix.datasource.remote.service

import com.galdenix.source.network.request
import api.ApiEndpoint
import app.network.HttpEndpoints
import app.network.request.PathParams
import com.galdenix.source.network.NetworkClient

import io.ktor.client.statement.HttpResponse


import securitymodel.HostAddressActionApiRequest
import securitymodel.HostAddressActionApiResponse
import securitymodel.HostAddressPersonApiResponse


class DeviceSecurityPolicyService(private val networkClient: NetworkClient) {

    /**
     * Adds to the whitelist by POSTing requestBody to the collection path, which ends in a slash.
     */
    suspend fun approve(
        requestBody: HostAddressActionApiRequest,
        mac: String
    ): HostAddressActionApiResponse =
        networkClient.request<HostAddressActionApiResponse>(
            ApiEndpoint.Post,
            path = HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/websites/whitelist/"),
            pathParams = PathParams("mac" to mac),
            body = requestBody,
        ).value

    suspend fun block(
        requestBody: HostAddressActionApiRequest,
        mac: String
    ): HostAddressActionApiResponse =
        networkClient.request<HostAddressActionApiResponse>(
            ApiEndpoint.Post,
            path = HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/websites/blacklist/"),
            pathParams = PathParams("mac" to mac),
            body = requestBody,
        ).value

    /**
     * Reads the device's whole policy as a HostAddressPersonApiResponse, with no request body.
     */
    suspend fun get(
        mac: String
    ): HostAddressPersonApiResponse =
        networkClient.request<HostAddressPersonApiResponse>(
            ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/"),
            pathParams = PathParams("mac" to mac),
        ).value

    /**
     * Removes one whitelist entry, with dns filling the final path segment; the raw HttpResponse
     * is returned rather than a decoded model.
     */
    suspend fun unapprove(
        dns: String,
        mac: String
    ): HttpResponse =
        networkClient.request<HttpResponse>(
            ApiEndpoint.Delete,
            path = HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/websites/whitelist/{dns}"),
            pathParams = PathParams("dns" to dns, "mac" to mac),
        ).value

    /**
     * Mirrors unapprove but targets the blacklist path.
     */
    suspend fun unblock(
        dns: String,
        mac: String
    ): HttpResponse =
        networkClient.request<HttpResponse>(
            ApiEndpoint.Delete,
            path = HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/websites/blacklist/{dns}"),
            pathParams = PathParams("dns" to dns, "mac" to mac),
        ).value

}
