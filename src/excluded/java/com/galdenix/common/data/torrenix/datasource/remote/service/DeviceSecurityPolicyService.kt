package com.galdenix.common.data.torrenix.datasource.remote.service

import com.galdenix.source.network.NetworkClient

import io.ktor.client.statement.HttpResponse

import networkcore.PathParameters

import securitymodel.HostAddressActionApiRequest
import securitymodel.HostAddressActionApiResponse
import securitymodel.HostAddressPersonApiResponse

import requestoptions.RequestOptions

/**
 * Remote calls for one device's security policy; each call fills the {mac} placeholder from the
 * mac argument, so the same mac must be passed to every method for one device.
 */
class DeviceSecurityPolicyService(private val networkClient: NetworkClient) {

    /**
     * Adds the hosts in requestBody to the device's whitelist.
     */
    suspend fun approve(
        requestBody: HostAddressActionApiRequest,
        mac: String
    ): HostAddressActionApiResponse =
        networkClient.POST(
            basePath = RequestOptions.ApiPath("devices/{mac}/securityPolicy/websites/whitelist/"),
            pathParameters = PathParameters("mac" to mac),
            requestBody = requestBody,
        )

    suspend fun block(
        requestBody: HostAddressActionApiRequest,
        mac: String
    ): HostAddressActionApiResponse =
        networkClient.POST(
            basePath = RequestOptions.ApiPath("devices/{mac}/securityPolicy/websites/blacklist/"),
            pathParameters = PathParameters("mac" to mac),
            requestBody = requestBody,
        )

    suspend fun get(
        mac: String
    ): HostAddressPersonApiResponse =
        networkClient.GET(
            basePath = RequestOptions.ApiPath("devices/{mac}/securityPolicy/"),
            pathParameters = PathParameters("mac" to mac),
        )

    /**
     * Unlike approve, this takes only the host in the path and no body; the response is returned
     * raw, so the caller must check its status.
     */
    suspend fun unapprove(
        dns: String,
        mac: String
    ): HttpResponse =
        networkClient.DELETE(
            basePath = RequestOptions.ApiPath("devices/{mac}/securityPolicy/websites/whitelist/{dns}"),
            pathParameters = PathParameters("dns" to dns, "mac" to mac),
        )

    /**
     * Mirrors unapprove against the blacklist path; the raw HttpResponse leaves status checking to
     * the caller.
     */
    suspend fun unblock(
        dns: String,
        mac: String
    ): HttpResponse =
        networkClient.DELETE(
            basePath = RequestOptions.ApiPath("devices/{mac}/securityPolicy/websites/blacklist/{dns}"),
            pathParameters = PathParameters("dns" to dns, "mac" to mac),
        )

}
