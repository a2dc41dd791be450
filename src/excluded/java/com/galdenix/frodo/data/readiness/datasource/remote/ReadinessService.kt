/*
 * Sends the daily readiness insight request to the backend. The request is a POST with the
 * operation name GetDailyReadinessInsightList, and its body copies the caller's fields but takes
 * the account id from the configuration accessor. The function then suspends on the network
 * client's execute and returns the response model.
 */
package com.galdenix.frodo.data.readiness.datasource.remote

import api.ApiEndpoint
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest.Builder as NetworkRequestBuilder
import com.galdenix.frodo.data.readiness.model.DailyReadinessInsightRequest
import com.galdenix.frodo.data.readiness.model.TodayReadinessSummaryResponseApiModel
import configuration.NetworkClientConfigurationAccessor
import app.network.request.OperationName as ApiEventName

/**
 * API call to the backend, made through the network client.
 */
internal class ReadinessService(
    private val networkClient: NetworkClient,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
) {

    /**
     * A fresh DailyReadinessInsightRequest is built instead of sending the caller's object, so the
     * caller's accountId is never used. When the customer id is null, IllegalArgumentException is
     * thrown while the body is built, before execute is called, so no request goes out.
     */
    internal suspend fun todayReadinessSummary(
        request: DailyReadinessInsightRequest,
    ): TodayReadinessSummaryResponseApiModel = networkClient.execute(
        apiRequest = NetworkRequestBuilder(ApiEndpoint.Post)
            .setOperationName(ApiEventName(name = "GetDailyReadinessInsightList"))
            .setBody(
                DailyReadinessInsightRequest(
                    accountId = networkClientConfigurationAccessor.getCustomerId()
                        ?: throw IllegalArgumentException("Current customer id cannot be null."),
                    frodoDeviceIdentifier = request.frodoDeviceIdentifier,
                    startDate = request.startDate,
                    endDate = request.endDate,
                    maxResults = request.maxResults,
                    pageStartKey = request.pageStartKey,
                ),
            ),
    )
}
