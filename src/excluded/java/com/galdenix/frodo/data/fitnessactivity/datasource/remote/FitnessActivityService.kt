/*
 * Fetches a customer's fitness activity list from the backend. The suspend method builds a POST
 * request tagged with an operation name, fills in the configured customer id and hands the request
 * to the network client, which returns the typed response.
 */
package com.galdenix.frodo.data.fitnessactivity.datasource.remote

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as ApiRequest
import com.galdenix.frodo.data.fitnessactivity.model.FitnessActivitiesRequestApiModel
import com.galdenix.frodo.data.fitnessactivity.model.FitnessActivitiesResponseApiModel
import com.galdenix.frodo.data.fitnessactivity.model.LiveFitnessActivityApiModel

import configuration.NetworkClientConfigurationAccessor

import app.network.request.OperationNameHeader

import api.ApiEndpoint as RequestHttpMethod

import java.time.Clock

import za1.g_2

public class FitnessActivityService(
    public val networkClient: NetworkClient,
    public val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
) {
    /**
     * Taken once from the UTC system clock when the service is constructed.
     */
    public val clock: g_2 = g_2(Clock.systemUTC().instant())
    public var state: LiveFitnessActivityApiModel.State = LiveFitnessActivityApiModel.State.Ongoing

    public suspend fun fitnessActivities(request: FitnessActivitiesRequestApiModel): FitnessActivitiesResponseApiModel {
        val apiRequestBuilder = ApiRequest.Builder(RequestHttpMethod.Post).apply {
            addHeader(OperationNameHeader("GetFitnessActivityList"))
            // Read on every call. A null id throws IllegalArgumentException before any request is
            // sent.
            val customerId = networkClientConfigurationAccessor.getCustomerId()
                ?: throw IllegalArgumentException("Current customer id cannot be null.")
            // The copy leaves the caller's model unchanged and overwrites its customerId with the
            // configured one.
            setBody(request.copy(customerId = customerId))
        }
        // Errors from execute are not caught here.
        return networkClient.execute(apiRequestBuilder)
    }
}
