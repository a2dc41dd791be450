/*
 * Fetches security event statistics from a remote service and picks the hourly or daily endpoint
 * from the query's period. Each fetch builds the API request by passing the query and the
 * data-to-API mapper to SleepNavigator.mapWith. It then calls the matching service method and
 * passes the response, with the matching API-to-data mapper, to j_2.P to get the result.
 */
package com.galdenix.wifi.data.torrenix.datasource.remote

import androidx.appcompat.widget.j_2
import com.galdenix.wifi.data.torrenix.datasource.remote.service.SecurityEventsService
import domainmodel.SecurityEventsPeriod
import apimodel.SecurityEventsApiRequest
import mapper.SecurityEventsStatsDailyApiToDataMapper
import mapper.SecurityEventsStatsDataToApiMapper
import mapper.SecurityEventsStatsHourlyApiToDataMapper
import datamodel.SecurityEventsQuery
import datamodel.SecurityEventsResult
import navigation.SleepNavigator

class SecurityEventsDataSource(
    private val service: SecurityEventsService,
    private val hourlyMapper: SecurityEventsStatsHourlyApiToDataMapper,
    private val dailyMapper: SecurityEventsStatsDailyApiToDataMapper,
    private val dataToApiMapper: SecurityEventsStatsDataToApiMapper
) {
    suspend fun fetchSecurityEvents(query: SecurityEventsQuery): SecurityEventsResult =
        when (query.period) {
            SecurityEventsPeriod.Hourly -> fetchHourlySecurityEvents(query)
            // Weekly queries share the daily endpoint and daily mapper, so weekly results come
            // from the same call as daily ones.
            SecurityEventsPeriod.Weekly,
            SecurityEventsPeriod.Daily -> fetchDailySecurityEvents(query)
        }

    suspend fun fetchHourlySecurityEvents(query: SecurityEventsQuery): SecurityEventsResult {
        val request: SecurityEventsApiRequest = SleepNavigator.mapWith(query, dataToApiMapper)
        return j_2.P(service.fetchHourlySecurityEventsStats(request), hourlyMapper)
    }

    suspend fun fetchDailySecurityEvents(query: SecurityEventsQuery): SecurityEventsResult {
        val request: SecurityEventsApiRequest = SleepNavigator.mapWith(query, dataToApiMapper)
        return j_2.P(service.fetchDailySecurityEventsStats(request), dailyMapper)
    }
}
