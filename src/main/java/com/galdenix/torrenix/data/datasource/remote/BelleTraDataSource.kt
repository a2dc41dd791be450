/*
 * Fetches security event statistics from a remote service and chooses an hourly or a daily
 * endpoint by the request's time period. Both paths build the API request with the same input
 * mapper, call the service, and map the response with a mapper for that period. Any failure is
 * rethrown, except that a not-found API error becomes a device or person domain exception.
 */
package com.galdenix.torrenix.data.datasource.remote

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraStatsRequestApiModel as SecurityEventsApiRequest
import com.galdenix.torrenix.data.datasource.remote.service.BelleTraService
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import io.ktor.http.HttpStatusCode
import torrenix.mapper2.TorreNixEventStatsDataToDomainMapper
import torrenix.mapper2.BelleTraInputToApiMapper
import torrenix.mapper2.SecurityEventStatsToDomainMapper
import mapperext.mapWith
import app.events3.TorreNixEventTimePeriodData as DigitalSecurityEventTimePeriodData
import app.security.model2.TorreNixEventRequestDataModel as DigitalSecurityEventsData
import eventstats.EventStats

class BelleTraDataSource(
    private val belleTraService: BelleTraService,
    private val belleTraStatsHourlyApiToDataMapper: TorreNixEventStatsDataToDomainMapper,
    private val belleTraStatsDailyApiToDataMapper: SecurityEventStatsToDomainMapper,
    private val belleTraStatsDataToApiMapper: BelleTraInputToApiMapper
) {

    suspend fun securityEvents(data: DigitalSecurityEventsData): EventStats {
        return try {
            // Local sources go to the hourly endpoint, while cloud and hybrid sources share the
            // daily one; with no else branch, this when expression must cover every time period
            // type.
            when (data.timePeriod) {
                is DigitalSecurityEventTimePeriodData.SecurityEventSourceLocal -> hourlySecurityEvents(data)
                is DigitalSecurityEventTimePeriodData.SecurityEventSourceCloud, is DigitalSecurityEventTimePeriodData.SecurityEventSourceHybrid -> dailySecurityEvents(
                    data
                )
            }
        } catch (exception: Exception) {
            // A not-found response is reported against the requested device or person
            val deviceId = data.deviceMacAddresses?.firstOrNull()
            // Only the first MAC address and the first person id are checked, and a null list, an
            // empty list or an empty first entry counts as absent.
            val personId = data.personIds?.firstOrNull()
            when {
                // The device check runs first, so a request with both ids that gets a 404 throws
                // DeviceNotFoundDomainException.
                !deviceId.isNullOrEmpty() && exception.isNotFoundError() -> throw DeviceNotFoundDomainException(
                    exception
                )
                // Reached only when no usable device id is present; a non-404 error or a request
                // without ids is rethrown unchanged.
                !personId.isNullOrEmpty() && exception.isNotFoundError() -> throw PersonNotFoundDomainException(
                    exception
                )
                else -> throw exception
            }
        }

    }

    private suspend fun dailySecurityEvents(data: DigitalSecurityEventsData): EventStats {
        val requestData: SecurityEventsApiRequest =
            belleTraStatsDataToApiMapper.map(data)
        // Daily and hourly responses are separate types, so each is mapped by its own mapper into
        // the shared EventStats result.
        val dailyStats = belleTraService.fetchDailySecurityEventsStats(requestData)
        return dailyStats.mapWith(belleTraStatsDailyApiToDataMapper)
    }

    private suspend fun hourlySecurityEvents(data: DigitalSecurityEventsData): EventStats {
        val requestData: SecurityEventsApiRequest =
            belleTraStatsDataToApiMapper.map(data)
        val hourlyStats = belleTraService.fetchHourlySecurityEventsStats(requestData)
        return hourlyStats.mapWith(belleTraStatsHourlyApiToDataMapper)
    }

    /**
     * A not-found error is only an ErrorResponseApiException whose code equals
     * HttpStatusCode.NotFound; other exception types never match, whatever their message.
     */
    private fun Throwable.isNotFoundError(): Boolean {
        return this is ErrorResponseApiException && this.code == HttpStatusCode.NotFound.value
    }

}
