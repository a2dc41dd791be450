package com.galdenix.wifi.data.sollerel.remote

import com.galdenix.source.network.NetworkClient
import networkendpoint.EndpointPath
import network.outage2.SolleRelMonthlyStatisticsDataModel
import outageapi.SolleRelStatisticsRequestData

/**
 * Thin wrapper over the network client for the outage statistics endpoint.
 */
internal class SolleRelService(
    private val networkClient: NetworkClient
) {

    suspend fun getMonthlyStats(
        request: SolleRelStatisticsRequestData
    ): SolleRelMonthlyStatisticsDataModel {
        // Every call asks for monthly statistics, whatever period the request covers.
        return networkClient.get<SolleRelMonthlyStatisticsDataModel> {
            // The {customerId} and {locationId} placeholders are not set here, so they must be
            // filled from outside this request.
            path(EndpointPath.Template("reports/Customers/{customerId}/locations/{locationId}/networkoutages/stats"))
            // The period's query parameters, always asking for monthly statistics
            queryParameters(
                *(arrayOf(
                    "startTimestamp" to request.startTimestamp.toString(),
                    "endTimestamp" to request.endTimestamp.toString(),
                    "offsetMinutesFromUTC" to request.offsetMinutesFromUtc
                ) + ("type" to "monthly"))
            )
        }
    }
}
