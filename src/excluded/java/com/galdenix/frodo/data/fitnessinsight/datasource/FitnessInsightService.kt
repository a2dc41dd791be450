/*
 * Sends a fitness insight summary request as a POST through the shared network client and returns
 * the decoded response model. The request is tagged with an operation name, and the customer id
 * from the client configuration replaces any id the caller set.
 */
package com.galdenix.frodo.data.fitnessinsight.datasource

import app.network.request.OperationName as ApiEventName
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as ApiRequest
import com.galdenix.frodo.data.fitnessinsight.model.FitnessInsightSummaryRequestApiModel
import com.galdenix.frodo.data.fitnessinsight.model.FitnessInsightSummaryResponseApiModel
import api.ApiEndpoint as HttpMethod
import configuration.NetworkClientConfigurationAccessor

internal class FitnessInsightService(
    private val networkClient: NetworkClient,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor
) {

    suspend fun fitnessInsightSummary(
        request: FitnessInsightSummaryRequestApiModel
    ): FitnessInsightSummaryResponseApiModel = networkClient.execute(
        ApiRequest.Builder(HttpMethod.Post).apply {
            withApiEventName(ApiEventName("GetFitnessInsightSummary"))

            // The body is a copy carrying the configured customer id. If no id is configured,
            // requireNotNull throws IllegalArgumentException before execute is called.
            withBody(
                request.copy(
                    customerId = requireNotNull(networkClientConfigurationAccessor.getCustomerId()) {
                        "Current customer id cannot be null."
                    }
                )
            )
        }
    )
}
