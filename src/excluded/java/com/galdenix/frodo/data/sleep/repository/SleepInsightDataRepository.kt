/*
 * Implements the sleep insight repository by turning the date fields of domain queries into
 * zone-aware dates, querying two sources, and mapping their results into domain models through
 * injected mappers. Sleep stages for one day come from the stages source. Daily insights come from
 * the insights source, either for a single day through sleepRecordsForWeek or for a span that ends
 * on the selected day. Every date is built with the zone the date provider reports at call time.
 * Flow results are reshaped with map or combine, and the two URL getters read one field from the
 * information source.
 */
package com.galdenix.frodo.data.sleep.repository

import com.galdenix.frodo.data.sleep.bloodoxygen.mapper.SelectedDayBloodOxygenLevelDomainMapper
import com.galdenix.frodo.data.sleep.heartrate.mapper.SelectedDaySleepHeartRateDataToDomainMapper
import com.galdenix.frodo.data.sleep.information.source.SleepInformationSource
import com.galdenix.frodo.data.sleep.insight.model.DailySleepInsight
import com.galdenix.frodo.data.sleep.insight.model.DailySleepInsightsQuery
import com.galdenix.frodo.data.sleep.insight.source.DailySleepInsightsRepository
import com.galdenix.frodo.data.sleep.nap.mapper.SelectedDayNapDataToDomainMapper
import com.galdenix.frodo.data.sleep.stages.mapper.SelectedDaySleepStagesDataToDomainMapper
import com.galdenix.frodo.data.sleep.stages.model.SleepStageType
import com.galdenix.frodo.data.sleep.stages.source.SleepStagesDataSource
import com.galdenix.frodo.data.sleep.timeasleep.mapper.SelectedDayTimeAsleepDataToDomainMapper
import com.galdenix.frodo.data.sleep.weekinsights.mapper.SelectedDaySleepWeekInsightsDataToDomainMapper
import com.galdenix.frodo.date.model.DateTimeFields
import com.galdenix.frodo.date.provider.DateProvider
import com.galdenix.frodo.domain.sleep.bloodoxygen.SelectedDayBloodOxygenLevelDomainModel
import com.galdenix.frodo.domain.sleep.bloodoxygen.SelectedDayBloodOxygenQuery
import com.galdenix.frodo.domain.sleep.heartrate.SelectedDaySleepHeartRateDomainModel
import com.galdenix.frodo.domain.sleep.heartrate.SelectedDaySleepHeartRateQuery
import com.galdenix.frodo.domain.sleep.model.FitnessActivitySummaryDomainModel
import com.galdenix.frodo.domain.sleep.model.SelectedDayNapDomainModel
import com.galdenix.frodo.domain.sleep.model.SelectedDayNapsQuery
import com.galdenix.frodo.domain.sleep.model.SelectedDaySleepInsightsDomainModel
import com.galdenix.frodo.domain.sleep.model.SelectedDaySleepStagesDomainModel
import com.galdenix.frodo.domain.sleep.model.SelectedDaySleepStagesQuery
import com.galdenix.frodo.domain.sleep.query.SelectedDaySleepInsightsQuery
import com.galdenix.frodo.domain.sleep.query.SleepWeekQuery
import com.galdenix.frodo.domain.sleep.repository.SleepInsightRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Holds no mutable state of its own, so each result depends only on the query, the provider's
 * current zone and what the injected sources emit.
 */
internal class SleepInsightDataRepository(
    private val dailySleepInsightsSource: DailySleepInsightsRepository,
    private val dailySleepStagesSource: SleepStagesDataSource,
    private val dateProvider: DateProvider,
    private val sleepInformationSource: SleepInformationSource,
    private val selectedDaySleepHeartRateDataToDomainMapper: SelectedDaySleepHeartRateDataToDomainMapper,
    private val selectedDayBloodOxygenLevelDomainMapper: SelectedDayBloodOxygenLevelDomainMapper,
    private val selectedDaySleepWeekInsightsDataToDomainMapper: SelectedDaySleepWeekInsightsDataToDomainMapper,
    private val selectedDayTimeAsleepDataToDomainMapper: SelectedDayTimeAsleepDataToDomainMapper,
    private val selectedDayNapDataToDomainMapper: SelectedDayNapDataToDomainMapper,
    private val selectedDaySleepStagesDataToDomainMapper: SelectedDaySleepStagesDataToDomainMapper,
) : SleepInsightRepository {

    override suspend fun selectedDayNaps(selectedDayNapsQuery: SelectedDayNapsQuery): Flow<List<SelectedDayNapDomainModel>> {
        // dateOf takes day, month and year in that order, unlike DateTimeFields below, which takes
        // the year first; swapping them would quietly query a different date.
        return dailySleepStagesSource.getSleepStages(
            dateProvider.dateOf(
                selectedDayNapsQuery.day,
                selectedDayNapsQuery.month,
                selectedDayNapsQuery.year,
                dateProvider.zone()
            )
        ).map { sleepStages ->
            sleepStages.filter {
                // Keeps every stage that is neither AWAKE nor OUT_OF_BED and maps each survivor to
                // its own nap model. A day with three stages, one of them AWAKE, yields two nap
                // models, and an empty stage list yields an empty list.
                val stage = it.type
                stage != SleepStageType.AWAKE && stage != SleepStageType.OUT_OF_BED
            }.map {
                selectedDayNapDataToDomainMapper.map(it)
            }
        }
    }

    override suspend fun selectedDaySleepHeartRate(selectedDaySleepHeartRateQuery: SelectedDaySleepHeartRateQuery): Flow<SelectedDaySleepHeartRateDomainModel> {
        // Only the first insight of the day is used, and Collection.first() throws
        // NoSuchElementException when the day has none, which fails the returned flow. The
        // information source is read again on every emission rather than once per call.
        return sleepRecordsForWeek(
            selectedDaySleepHeartRateQuery.year,
            selectedDaySleepHeartRateQuery.month,
            selectedDaySleepHeartRateQuery.day
        ).map { records ->
            selectedDaySleepHeartRateDataToDomainMapper.map(
                SelectedDaySleepHeartRateDataToDomainMapper.HeartRateInput(
                    records.first(),
                    sleepInformationSource.getInformation().heartRateInformationUrl
                )
            )
        }
    }

    override suspend fun selectedDaySleepStages(selectedDaySleepStagesQuery: SelectedDaySleepStagesQuery): Flow<SelectedDaySleepStagesDomainModel> {
        // The whole stage list for the day goes to the mapper in a single call, giving one domain
        // model per emission of the source.
        return dailySleepStagesSource.getSleepStages(
            dateProvider.dateOf(
                selectedDaySleepStagesQuery.day,
                selectedDaySleepStagesQuery.month,
                selectedDaySleepStagesQuery.year,
                dateProvider.zone()
            )
        ).map { stages ->
            selectedDaySleepStagesDataToDomainMapper.map(stages)
        }
    }

    override suspend fun sleepBloodOxygenInformationUrl(): String {
        // The URL is read from the information source on each call; nothing here keeps it between
        // calls.
        return sleepInformationSource.getInformation().bloodOxygenInformationUrl
    }

    override suspend fun lastSevenDaysSleepInsights(date: SleepWeekQuery): Flow<List<FitnessActivitySummaryDomainModel>> {
        // The requested range starts eight days before the selected day
        val requestStartDate = dateProvider.minusDays(
            dateProvider.startOfDay(
                DateTimeFields(date.year, date.month, date.day, 0, 0, 0, 0),
                dateProvider.zone()
            ),
            8
        )
        // The end bound reuses the same day fields at end of day, so the whole selected day is
        // included. With the 10th selected, the range runs from the start of the 2nd to the end of
        // the 10th, nine calendar days in all.
        val requestEndDate = dateProvider.endOfDay(
            DateTimeFields(date.year, date.month, date.day, 0, 0, 0, 0),
            dateProvider.zone()
        )
        return dailySleepInsightsSource.getDailySleepInsights(
            DailySleepInsightsQuery(
                requestStartDate,
                requestEndDate
            ),
        ).map {
            // Each emitted list is mapped element by element, so the result keeps the source's
            // order and size.
            it.map {
                selectedDaySleepWeekInsightsDataToDomainMapper.map(it)
            }
        }
    }

    override suspend fun selectedDaySleepInsights(selectedDaySleepInsightsQuery: SelectedDaySleepInsightsQuery): Flow<SelectedDaySleepInsightsDomainModel> {
        // combine emits nothing until both the stage flow and the day's insight flow have emitted,
        // then reruns the mapper whenever either emits, pairing the new value with the latest
        // value of the other. As with heart rate, first() throws on a day with no insights.
        return combine(
            dailySleepStagesSource.getSleepStages(
                dateProvider.dateOf(
                    selectedDaySleepInsightsQuery.day,
                    selectedDaySleepInsightsQuery.month,
                    selectedDaySleepInsightsQuery.year,
                    dateProvider.zone()
                )
            ),
            sleepRecordsForWeek(
                selectedDaySleepInsightsQuery.year,
                selectedDaySleepInsightsQuery.month,
                selectedDaySleepInsightsQuery.day
            ),
        ) { sleepStages, sleepRecords ->
            selectedDayTimeAsleepDataToDomainMapper.map(
                SelectedDayTimeAsleepDataToDomainMapper.TimeAsleepInput(
                    sleepRecords.first(),
                    sleepStages,
                )
            )
        }
    }

    override suspend fun selectedDayBloodOxygenLevel(selectedDayBloodOxygenQuery: SelectedDayBloodOxygenQuery): Flow<SelectedDayBloodOxygenLevelDomainModel?> {
        // As with heart rate, the first record of the day is used, but an empty day emits null;
        // the mapper may also return null, which the nullable flow type allows.
        return sleepRecordsForWeek(
            selectedDayBloodOxygenQuery.year,
            selectedDayBloodOxygenQuery.month,
            selectedDayBloodOxygenQuery.day
        ).map { records ->
            records.firstOrNull()?.let { record ->
                selectedDayBloodOxygenLevelDomainMapper.map(
                    SelectedDayBloodOxygenLevelDomainMapper.BloodOxygenInput(
                        record,
                        sleepInformationSource.getInformation().bloodOxygenInformationUrl
                    )
                )
            }
        }
    }

    override suspend fun sleepHeartRateInformationUrl(): String {
        // The same source call as sleepBloodOxygenInformationUrl; only the field that is returned
        // differs.
        return sleepInformationSource.getInformation().heartRateInformationUrl
    }

    // Insights recorded between the start and the end of the given day
    suspend fun sleepRecordsForWeek(year: Int, month: Int, day: Int): Flow<Collection<DailySleepInsight>> {
        // Both bounds are built from identical fields at midnight, so startOfDay and endOfDay give
        // the limits of that one day in the provider's current zone.
        val startDate = dateProvider.startOfDay(
            DateTimeFields(year, month, day, 0, 0, 0, 0),
            dateProvider.zone()
        )
        val endDate = dateProvider.endOfDay(
            DateTimeFields(year, month, day, 0, 0, 0, 0),
            dateProvider.zone()
        )
        // The source's flow is returned unchanged as a collection. Callers that need a single
        // record pick it themselves, with first or firstOrNull as in the heart rate, time asleep
        // and blood oxygen methods.
        return dailySleepInsightsSource.getDailySleepInsights(
            DailySleepInsightsQuery(
                startDate,
                endDate
            )
        )
    }
}
