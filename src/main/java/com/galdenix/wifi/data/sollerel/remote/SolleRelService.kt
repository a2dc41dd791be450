/*
 * Fetches outage statistics for one customer location over a given time span with a single GET
 * request and returns the decoded monthly statistics model.
 */
package com.galdenix.wifi.data.sollerel.remote

import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import o01.SolleRelMonthlyStatisticsApiModel as SolleRelMonthlyStatisticsDataModel
import o01.SolleRelStatisticsRequestApiModel as SolleRelStatisticsRequestData

internal class SolleRelService(
    private val networkClient: NetworkClient
) {

    suspend fun getMonthlyStats(
        request: SolleRelStatisticsRequestData
    ): SolleRelMonthlyStatisticsDataModel {
        // Sends a GET through the shared client, typed to the monthly statistics model, and
        // returns the response's value property rather than the whole response.
        return networkClient.request<SolleRelMonthlyStatisticsDataModel>(ApiEndpoint.Get) {
            setPath(HttpEndpoints.RootRoute("reports/Customers/{customerId}/locations/{locationId}/networkoutages/stats"))
            // The period's query parameters, always asking for monthly statistics
            addQueryParams(
                *(arrayOf(
                    "startTimestamp" to request.startTimestamp.toString(),
                    "endTimestamp" to request.endTimestamp.toString(),
                    "offsetMinutesFromUTC" to request.offsetMinutesFromUtc
                ) + ("type" to "monthly"))
            )
        }.value
    }
}
