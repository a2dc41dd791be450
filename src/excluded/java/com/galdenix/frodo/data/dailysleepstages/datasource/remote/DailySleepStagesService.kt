/*
 * Fetches daily sleep stages by executing a request built with HttpMethod.Post and event name
 * "GetDailySleepDetail" through the network client, decoding the reply as the response API model.
 * The body sent is a copy of the caller's data with its customer id replaced by the one from the
 * client configuration, so any id the caller set is overridden and the caller's object is left
 * unchanged.
 */
package com.galdenix.frodo.data.dailysleepstages.datasource.remote

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as ApiRequest
import com.galdenix.frodo.data.dailysleepstages.model.DailySleepStagesRequestData
import com.galdenix.frodo.data.dailysleepstages.model.DailySleepStagesResponseApiModel
import configuration.NetworkClientConfigurationAccessor
import app.network.request.OperationName as ApiEventName
import api.ApiEndpoint as HttpMethod

class DailySleepStagesService(
    private val networkClient: NetworkClient,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
) {
    /**
     * If the configuration has no customer id, requireNotNull throws IllegalArgumentException
     * while the request is being built, before execute is called.
     */
    suspend fun fetchDailySleepStages(
        data: DailySleepStagesRequestData,
    ): DailySleepStagesResponseApiModel = networkClient.execute<DailySleepStagesResponseApiModel>(
        ApiRequest.Builder(HttpMethod.Post).apply {
            eventName(ApiEventName("GetDailySleepDetail"))
            // The request is sent on behalf of the current customer.
            body(
                data.copy(
                    customerId =
                    requireNotNull(networkClientConfigurationAccessor.getCustomerId()) {
                        "Current customer id cannot be null."
                    }
                )
            )
        }
    )
}
