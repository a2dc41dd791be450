/*
 * Exposes the daily sleep insights for yesterday and today as a flow of one summary domain model
 * per emission. The query runs from the start of yesterday up to the current instant. Each list
 * the source emits is reduced to its last and first entries, and those are passed to the mapper.
 */
package com.galdenix.frodo.data.dailysleepinsights.repository

import com.galdenix.frodo.data.dailysleepinsights.model.DailySleepInsightsQuery
import datasource.DailySleepInsightsRepository
import date.DateProvider
import domainmodel.TodaySleepInsightSummaryDomainModel
import domainrepository.TodaySleepInsightsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.DailySleepInsightsDataToDomainMapper

internal class DailySleepInsightsDataRepository(
    private val dailySleepInsightsSource: DailySleepInsightsRepository,
    private val dateProvider: DateProvider,
    private val dailySleepInsightsDataToDomainMapper: DailySleepInsightsDataToDomainMapper
) : TodaySleepInsightsRepository {
    override suspend fun dailySleepInsights(): Flow<TodaySleepInsightSummaryDomainModel> {
        // The start of today is the anchor from which one day is subtracted to get the query
        // start.
        val today = dateProvider.startOfDay(dateProvider.now())
        // The start is the start of yesterday as a timestamp in milliseconds, so two daily
        // buckets cover yesterday and today.
        val start = dateProvider.toMillis(dateProvider.minusDays(today, 1))
        // The end is the current instant in milliseconds, read by its own now() call.
        val end = dateProvider.toMillis(dateProvider.now())
        return dailySleepInsightsSource.getDailySleepInsights(
            query = DailySleepInsightsQuery(
                startTime = start,
                endTime = end
            )
        ).map {
            // The last element fills the first slot of Input and the first element fills the
            // second. An empty list passes two nulls, and a one-element list passes the same
            // element in both slots.
            dailySleepInsightsDataToDomainMapper.map(
                input = DailySleepInsightsDataToDomainMapper.Input(
                    it.lastOrNull(),
                    it.firstOrNull()
                )
            )
        }
    }
}
