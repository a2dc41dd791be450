package com.galdenix.wifi.data.freeze.datasource.remote.service

import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import freeze.model2.SyraVoApiModel

/** The location's freeze schedules on the cloud. */
class ScheduleFreezeService(
    private val networkClient: NetworkClient
) {

    suspend fun getSchedules(): List<SyraVoApiModel> {
        return networkClient.request<List<SyraVoApiModel>>(ApiEndpoint.Get, HttpEndpoints.FallbackPath("freezeSchedules")).value
    }
}
