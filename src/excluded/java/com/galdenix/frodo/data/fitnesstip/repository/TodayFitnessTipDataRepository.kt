package com.galdenix.frodo.data.fitnesstip.repository

import a20.TodayFitnessTipRepository
import gq.FitnessInsightQuery
import gq.FitnessInsightRequest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kq.PersonalRecordSource
import eq.FitnessInsightSource
import ta1.b_2
import z10.TodayFitnessTipDomainModel
import zy0.DateProvider

internal class TodayFitnessTipDataRepository(
    private val personalRecordSource: PersonalRecordSource,
    private val fitnessInsightSource: FitnessInsightSource,
    private val dateProvider: DateProvider
) : TodayFitnessTipRepository {

    /**
     * The time zone is read once so the start and end of the day both come from the same zone,
     * even if the device zone changes during the call.
     */
    override suspend fun todayFitnessTips(): b_2<TodayFitnessTipDomainModel> {
        val timeZone = dateProvider.currentTimeZone()

        // The combined result updates whenever either source emits, but only after both have
        // produced a value; empty insight lists are skipped. Only the first insight's tip is kept,
        // and any others are ignored.
        return fitnessInsightSource.fitnessInsights(
            request = FitnessInsightRequest(
                startDate = dateProvider.startOfDay(timeZone),
                endDate = dateProvider.endOfDay(timeZone),
                timeResolution = FitnessInsightQuery.Granularity,
                timeZoneOffset = dateProvider.timeZoneOffset()
            )
        ).filter { it.isNotEmpty() }.combine(
            personalRecordSource.personalRecord()
        ) { fitnessInsightFlow, personalRecord ->
            TodayFitnessTipDomainModel(
                fitnessInsightFlow.first().fitnessTip,
                personalRecord.records
            )
        }
    }
}
