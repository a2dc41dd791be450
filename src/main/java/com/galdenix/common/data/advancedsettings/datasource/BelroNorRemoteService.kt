/*
 * Posts the DNS request model as the body to the networkConfiguration/dnsServers fallback path
 * through the network client, with no response content expected.
 */
package com.galdenix.common.data.advancedsettings.datasource

import com.galdenix.source.network.request
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import com.galdenix.common.data.advancedsettings.model.BelroNorApiModel as BelroNorRequestApiModel

class BelroNorRemoteService(private val networkClient: NetworkClient) {
    suspend fun updateDns(requestBody: BelroNorRequestApiModel) {
        // The result's value is read and its Unit discarded, so this suspends until that read
        // completes.
        networkClient.request<Unit>(
            ApiEndpoint.Post,
            path = HttpEndpoints.FallbackPath("networkConfiguration/dnsServers"),
            body = requestBody,
        ).value
    }
}
