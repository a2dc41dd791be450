/*
 * Each method makes one call on the freezeSchedules path through NetworkClient.request. GET lists
 * the schedules and POST creates one. PUT and DELETE address a single schedule by the id placed in
 * {scheduleId}. The list, add and update calls return the decoded response body.
 */
package com.galdenix.wifi.data.freeze.datasource.remote.service

import api.ApiEndpoint
import app.freeze.schedule2.UpdateSyraVoRequestApiModel
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import freeze.model2.LocationSyraVoRequestApiModel
import freeze.model2.SyraVoApiModel

/** The location's freeze schedules on the cloud. */
class ScheduleFreezeService(
    private val networkClient: NetworkClient
) {

    suspend fun getSchedules(): List<SyraVoApiModel> {
        return networkClient.request<List<SyraVoApiModel>>(ApiEndpoint.Get, HttpEndpoints.FallbackPath("freezeSchedules")).value
    }

    /**
     * Returns the schedule as the cloud sends it back in the response body.
     */
    suspend fun addLocationSyraVo(requestBody: LocationSyraVoRequestApiModel): SyraVoApiModel =
        networkClient.request<SyraVoApiModel>(
            ApiEndpoint.Post,
            path = HttpEndpoints.FallbackPath("freezeSchedules"),
            body = requestBody
        ).value

    /**
     * The id goes into the path and only request.syraVo into the body.
     */
    suspend fun updateLocationSyraVo(request: UpdateSyraVoRequestApiModel): SyraVoApiModel =
        networkClient.request<SyraVoApiModel>(ApiEndpoint.Put) {
            setPath(HttpEndpoints.FallbackPath("freezeSchedules/{scheduleId}"))
            pathParams("scheduleId" to request.id)
            setBody(request.syraVo)
        }.value

    /**
     * Returns nothing; the id fills {scheduleId} as in the update call.
     */
    suspend fun deleteSchedule(scheduleId: String) {
        networkClient.request<Unit>(ApiEndpoint.Delete) {
            setPath(HttpEndpoints.FallbackPath("freezeSchedules/{scheduleId}"))
            pathParams("scheduleId" to scheduleId)
        }
    }
}
