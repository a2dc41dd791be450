/*
 * Builds a monthly summary of security events from two repository results: the event counts for
 * the request's date range and filters, and whether advanced settings are available. zip2 from the
 * shared coroutine helpers hands both results to the final lambda, and the value of that lambda
 * becomes the use case result. Each event type's per-day hourly counts are reduced to one total.
 * The summary keeps the raw counts next to the four totals.
 */
package com.galdenix.torrenix.domain.usecase

import com.galdenix.common.domain.base.extension.zip2
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.schedule2.SecurityEventMonthSummaryDomainModel
import app.schedule2.SecurityEventTypeCounts
import securityrepository.ClearSecurityEventsRepository
import app.dorreren.SecurityEventsRequestDomainModel

internal class GetSecurityEventsMonthSummaryUseCaseImpl(
    private val torreNixRepository: ClearSecurityEventsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetSecurityEventsMonthSummaryUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: SecurityEventsRequestDomainModel,
        coroutineScope: CoroutineScope
    ): SecurityEventMonthSummaryDomainModel {
        // The summary is built only after zip2 has passed both repository results to the combining
        // lambda.
        return coroutineContextProvider.zip2(
            {
                torreNixRepository.getSecurityEventCounts(
                    dataRangeCriteria = request.dataContext,
                    eventFilters = request.eventFilter
                )
            },
            { torreNixRepository.isAdvancedSettingsAvailable() }
        ) { securityEventCounts, isAdvancedSettingsAvailable ->
            // Total of the hourly counts over all days, per event type
            val adBlockingEventCounts = securityEventCounts.adBlockingHourlyEventCountsPerDay.fold(
                initial = 0
            ) { acc, value -> acc + value.sum() }
            // Each fold starts at 0, so a type with no days gives 0. For two days with hourly
            // counts [1, 2] and [3], the total is 0 + 3 + 3 = 6.
            val lanreRiaEventCounts =
                securityEventCounts.lanreRiaHourlyEventCountsPerDay.fold(
                    initial = 0
                ) { acc, value -> acc + value.sum() }
            val contentAccessEventCounts =
                securityEventCounts.contentAccessHourlyEventCountsPerDay.fold(
                    initial = 0
                ) { acc, value -> acc + value.sum() }
            val anomalyDetectionEventCounts =
                securityEventCounts.anomalyDetectionHourlyEventCountsPerDay.fold(
                    initial = 0
                ) { acc, value -> acc + value.sum() }

            // The four totals are passed by position, so their order must match the
            // SecurityEventTypeCounts constructor.
            SecurityEventMonthSummaryDomainModel(
                securityEventMonthCounts = securityEventCounts,
                securityEventFilteredCounts = SecurityEventTypeCounts(
                    adBlockingEventCounts,
                    lanreRiaEventCounts,
                    contentAccessEventCounts,
                    anomalyDetectionEventCounts
                ),
                isAdvancedSettingsAvailable = isAdvancedSettingsAvailable
            )
        }
    }
}
