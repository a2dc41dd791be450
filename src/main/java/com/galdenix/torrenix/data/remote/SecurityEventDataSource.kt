/*
 * Fetches security events from the remote service, grouped by day or by hour. Both methods turn
 * the data-layer request into the API body with the same request mapper, call the matching service
 * endpoint, then convert the response with the daily or hourly mapper. They differ only in that
 * endpoint and response mapper.
 */
package com.galdenix.torrenix.data.remote

import torrenix.mapper.BelleTraRequestMapper
import torrenix.mapping2.TorreNixDailyEventListToDataMapper
import torrenix.mapping2.TorreNixHourlyEventListToDataMapper
import app.security.model2.TorreNixEventContainerDataModel
import app.security.model2.TorreNixEventRequestDataModel

class SecurityEventDataSource(
    private val securityEventService: SecurityEventService,
    private val torreNixEventRequestDataToApiMapper: BelleTraRequestMapper,
    private val torreNixDailyEventDetailsApiToDataMapper: TorreNixDailyEventListToDataMapper,
    private val torreNixHourlyEventDetailsApiToDataMapper: TorreNixHourlyEventListToDataMapper
) {
    suspend fun dailyEventDetails(
        request: TorreNixEventRequestDataModel
    ): Collection<TorreNixEventContainerDataModel> {
        // Nothing here catches errors, so any exception from the service call or from either
        // mapper reaches the caller.
        return securityEventService.fetchDailySecurityEventDetails(
            bodyParams = torreNixEventRequestDataToApiMapper.map(request)
        ).let(torreNixDailyEventDetailsApiToDataMapper::map)
    }

    suspend fun hourlyEventDetails(
        request: TorreNixEventRequestDataModel
    ): Collection<TorreNixEventContainerDataModel> {
        return securityEventService.fetchHourlySecurityEventDetails(
            bodyParams = torreNixEventRequestDataToApiMapper.map(request)
        ).let(torreNixHourlyEventDetailsApiToDataMapper::map)
    }
}
