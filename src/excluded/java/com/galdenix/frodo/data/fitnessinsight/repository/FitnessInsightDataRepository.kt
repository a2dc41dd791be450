/*
 * Turns daily fitness data from FitnessInsightSource into domain trends and insights for a given
 * day. Each method uses DateProvider to compute start and end times in the user's time zone,
 * builds a daily FitnessInsightRequest, and maps every list of data points the source emits
 * through a mapper. Each new emission from the source yields a new mapped value.
 */
package com.galdenix.frodo.data.fitnessinsight.repository

import eq.FitnessInsightSource
import fq.FitnessActivityInsightDataToDomainMapper
import fq.FitnessActivityTrendDataToDomainMapper
import fq.StepCountTrendDataToDomainMapper
import gq.FitnessInsightQuery
import gq.FitnessInsightRequest
import r10.FitnessActivityDomainModel
import r10.StepCountTrend
import s10.FitnessInsightRepository
import ta1.Flow
import ta1.map
import zy0.DateProvider

class FitnessInsightDataRepository(
    private val fitnessInsightSource: FitnessInsightSource,
    private val stepCountTrendMapper: StepCountTrendDataToDomainMapper,
    private val fitnessActivityInsightMapper: FitnessActivityInsightDataToDomainMapper,
    fitnessActivityTrendDataToDomainMapper: FitnessActivityTrendDataToDomainMapper,
    private val dateProvider: DateProvider,
) : FitnessInsightRepository {

    /**
     * The window runs from the start of date to the end of the next day. The mapper treats the
     * first emitted point as yesterday and the last as today.
     */
    override suspend fun selectedDayStepCountTrend(date: Long): Flow<StepCountTrend> {
        val timeZone = dateProvider.userTimeZone()
        val end = dateProvider.addDays(date, 1)
        val endTime = dateProvider.endOfDay(end, timeZone)
        val startTime = dateProvider.startOfDay(date, timeZone)
        val query = FitnessInsightRequest(
            startDate = startTime,
            granularity = FitnessInsightQuery.Granularity.DAILY,
            endTime = endTime,
            dataPointCount = dateProvider.dataPointCount()
        )
        // first() and last() throw on an empty emission. With a single point, today and yesterday
        // are the same day.
        return fitnessInsightSource.fitnessInsights(query)
            .map { dataPoints ->
                stepCountTrendMapper.map(
                    StepCountTrendDataToDomainMapper.Args(
                        today = dataPoints.last().steps,
                        yesterday = dataPoints.first().steps
                    )
                )
            }
    }

    /**
     * The window runs from the start of date to the end of date plus eight days, at daily
     * granularity.
     */
    override suspend fun lastSevenDaysFitnessActivityInsights(date: Long): Flow<Collection<FitnessActivityDomainModel>> {
        val timeZone = dateProvider.userTimeZone()
        val startTime = dateProvider.startOfDay(date, timeZone)
        val end = dateProvider.addDays(date, 8)
        val endTime = dateProvider.endOfDay(end, timeZone)
        val query = FitnessInsightRequest(
            startDate = startTime,
            granularity = FitnessInsightQuery.Granularity.DAILY,
            endTime = endTime,
            dataPointCount = dateProvider.dataPointCount()
        )
        // For points [a, b, c], windowed(2) gives [a, b] and [b, c], so N points give N - 1
        // insights, and fewer than two give an empty collection.
        return fitnessInsightSource.fitnessInsights(query)
            .map { dataPoints ->
                // Each pair of consecutive data points yields one insight.
                dataPoints.windowed(2)
                    .map { dayPairDataPoints ->
                        fitnessActivityInsightMapper.map(
                            FitnessActivityInsightDataToDomainMapper.Args(
                                today = dayPairDataPoints[1],
                                yesterday = dayPairDataPoints[0]
                            )
                        )
                    }
            }
    }
}
