/*
 * Supplies the readiness summary for the customer whose id is stored in preferences. A missing id
 * short-circuits to a single Empty summary. Otherwise a request covering yesterday and today goes
 * to the remote data source, and each list it emits is mapped into one domain summary from its
 * first and last entries. No state is kept between calls.
 */
package com.galdenix.frodo.data.readiness.repository

import i20.ReadinessSummary
import j20.ReadinessInsightRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import rq.ReadinessInsightRemoteDataSource
import sq.TodayReadinessSummaryDataToDomainMapper
import tq.ReadinessSummaryRequest
import zj.PersistenceKeys
import app.data.repository.PreferenceStore as PrimitivePersistenceAccessor
import zy0.DateProvider

internal class ReadinessInsightDataRepository(
    private val remoteDataSource: ReadinessInsightRemoteDataSource,
    private val todayReadinessSummaryDataToDomainMapper: TodayReadinessSummaryDataToDomainMapper,
    private val dateProvider: DateProvider,
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor
) : ReadinessInsightRepository {

    override suspend fun getReadinessSummary(): Flow<ReadinessSummary?> {
        // A missing preference becomes an empty string here, so an absent id and a blank-string id
        // both take the Empty branch.
        val customerId = primitivePersistenceAccessor.getString(PersistenceKeys.Customer.ID).orEmpty()
        // Without a stored customer id no request is made; a single empty summary is emitted
        // instead.
        return if (customerId.isEmpty()) {
            flowOf(ReadinessSummary.Empty)
        } else {
            readinessSummary(customerId)
        }
    }

    private suspend fun readinessSummary(customerId: String): Flow<ReadinessSummary?> {
        // The window starts one day before today, converted with the current time of day, and ends
        // at the end of today, so it covers yesterday and today.
        val startDate = dateProvider.toEpochMillis(
            dateProvider.minusDays(dateProvider.toLocalDate(dateProvider.now()), 1),
            dateProvider.now()
        )
        val endDate = dateProvider.endOfDayMillis(dateProvider.now())
        val todayReadinessSummaryFlow = remoteDataSource.fetch(
            request = ReadinessSummaryRequest(
                clientId = customerId,
                startDate = startDate,
                endDate = endDate
            )
        )
        // Each emission passes the first entry as today and the last as yesterday. A one-entry
        // list passes that same entry to both, and an empty list passes two nulls to the mapper.
        return todayReadinessSummaryFlow.map { todayReadinessSummaryData ->
            todayReadinessSummaryDataToDomainMapper.map(
                TodayReadinessSummaryDataToDomainMapper.Input(
                    yesterdaySummary = todayReadinessSummaryData.lastOrNull(),
                    todaySummary = todayReadinessSummaryData.firstOrNull()
                )
            )
        }
    }
}
