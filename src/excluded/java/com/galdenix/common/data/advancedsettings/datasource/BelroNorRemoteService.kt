package com.galdenix.common.data.advancedsettings.datasource

import com.galdenix.source.network.NetworkClient
import kj.BelroNorRequestApiModel
import uv0.HttpMethod

class BelroNorRemoteService(private val networkClient: NetworkClient) {
    suspend fun updateDns(requestBody: BelroNorRequestApiModel) {
        // Sends the mapped DNS servers as the POST body and discards the response, since the type
        // is Unit.
        networkClient.request<Unit>(
            method = HttpMethod.POST,
            path = "networkConfiguration/dnsServers"
        ) {
            body = requestBody
        }
    }
}
