/*
 * Exposes fitness activity data to the domain layer: per-day activity lists, a
 * today-versus-yesterday insight summary, and a live activity state stream that can also be
 * updated. Read methods build a time window through the date provider, query the activity, insight
 * or personal-record sources, and map the emitted data models to domain models. The live stream
 * and the update method are linked through the data change notifier on the FitnessActivity source:
 * each update writes to the activity source and then notifies, and each open live stream has a
 * listener registered for that source.
 */
package com.galdenix.frodo.data.fitnessactivity.repository

import activitysource.FitnessActivityRepository
import mapper.FitnessActivityDataToDomainMapper
import mapper.LiveFitnessActivityDataToDomainMapper
import mapper.TodayFitnessActivityInsightSummaryDataToDomainMapper
import mapper.UpdateFitnessActivityNameRequestDomainToDataMapper
import mapper.UpdateLiveFitnessActivityStateDomainToDataMapper
import activitymodel.FitnessActivitiesRequestDataModel
import activitymodel.TodayFitnessActivityInsightSummaryDataModel
import activitylistener.FitnessActivityDataChangeListener
import insightsource.FitnessInsightSource
import insightmodel.FitnessInsightQuery
import insightmodel.FitnessInsightRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import recordsource.PersonalRecordSource
import datachange.DataChangeListener
import datachange.DataChangeNotifier
import datachange.DataChangeSource
import livedomain.LiveFitnessActivityState
import livedomain.LiveFitnessActivityUpdate
import activitydomain.FitnessActivityDomainModel
import activitydomain.TodayFitnessActivityInsightSummaryDomainModel
import activityrepository.FitnessActivityDomainRepository
import insightdomain.FitnessActivityInsightRepository
import day.SelectedDay
import date.DateProvider

class FitnessActivityDataRepository(
    private val fitnessActivityDataToDomainMapper: FitnessActivityDataToDomainMapper,
    private val liveFitnessActivityDataToDomainMapper: LiveFitnessActivityDataToDomainMapper,
    private val fitnessActivitySource: FitnessActivityRepository,
    private val dataChangeNotifier: DataChangeNotifier,
    private val dataChangeListener: DataChangeListener,
    private val personalRecordSource: PersonalRecordSource,
    private val fitnessInsightSource: FitnessInsightSource,
    private val updateLiveFitnessActivityStateDomainToDataMapper: UpdateLiveFitnessActivityStateDomainToDataMapper,
    updateFitnessActivityNameRequestDomainToDataMapper: UpdateFitnessActivityNameRequestDomainToDataMapper,
    private val todayFitnessActivityInsightSummaryDataToDomainMapper: TodayFitnessActivityInsightSummaryDataToDomainMapper,
    private val dateProvider: DateProvider,
) : FitnessActivityDomainRepository, FitnessActivityInsightRepository {
    /**
     * Returns a flow that re-emits the selected day's activities, mapped one by one, each time the
     * activity source emits a new collection.
     */
    override suspend fun selectedDayFitnessActivities(
        selectedDay: SelectedDay,
    ): Flow<Collection<FitnessActivityDomainModel>> {
        // The window is computed once at call time, so a flow collected across midnight keeps the
        // day it was first built for.
        val dayStart = dateProvider.startOfDay(selectedDay, dateProvider.now())
        val dayEnd = dateProvider.endOfDay(selectedDay, dateProvider.now())
        return fitnessActivitySource.fetchActivities(
            request = FitnessActivitiesRequestDataModel(
                endDate = dayEnd,
                startDate = dayStart,
            )
        ).map { activities ->
            activities.map(fitnessActivityDataToDomainMapper::map)
        }
    }

    /**
     * Combines three flows into one summary; nothing is emitted until insights, personal-record
     * settings and today's activities have each emitted at least once, and after that any of them
     * re-emitting produces a new summary.
     */
    override suspend fun todayFitnessActivityInsightSummary(): Flow<TodayFitnessActivityInsightSummaryDomainModel> {
        val startDateMillis = dateProvider.toMillis(
            dateProvider.minusDays(dateProvider.currentDay(dateProvider.now()), 1),
            dateProvider.now(),
        )
        val endDateMillis = dateProvider.endOfDay(dateProvider.now())

        // Daily insights from the start of yesterday to the end of today
        val request = FitnessInsightRequest(
            endDateMillis = endDateMillis,
            granularity = FitnessInsightQuery.Granularity.DAILY,
            startDateMillis = startDateMillis,
            weekStartDay = dateProvider.galnoTro(),
        )
        val fitnessInsights = fitnessInsightSource.fetch(request)
        val settings = personalRecordSource.fetch()
        val todayDayStart = dateProvider.startOfDay(dateProvider.now())
        val todayDayEnd = dateProvider.endOfDay(dateProvider.now())
        val historicalActivities = fitnessActivitySource.fetchActivities(
            request = FitnessActivitiesRequestDataModel(
                endDate = todayDayEnd,
                startDate = todayDayStart,
            )
        )
        // With daily granularity over two days, the insight list is read as oldest first: the
        // first entry is yesterday and the last is today; a single entry serves as both, and an
        // empty list makes first() and last() throw.
        return combine(fitnessInsights, settings, historicalActivities) { currentPeriodSummary, fitnessSettings, activities ->
            val today = currentPeriodSummary.last()
            val yesterday = currentPeriodSummary.first()
            val stepsGoal = fitnessSettings.goal
            // A goal of zero counts as never reached; with a goal of 10000, 10000 steps is reached
            // and 9999 is not.
            val stepsGoalReached = if (stepsGoal == 0) false else today.steps >= stepsGoal
            val data = TodayFitnessActivityInsightSummaryDataModel(
                todayDate = today.date,
                yesterdayDate = yesterday.date,
                stepsGoalReached = stepsGoalReached,
                steps = today.steps,
                activities = activities
            )
            todayFitnessActivityInsightSummaryDataToDomainMapper.map(data)
        }
    }

    /**
     * Emits the current live state straight away, then keeps the flow open while a listener stays
     * registered for fitness activity changes.
     */
    override suspend fun liveFitnessActivity(): Flow<LiveFitnessActivityState> {
        return channelFlow {
            // Sends the current state first so a collector has a value before any change is
            // notified; trySend does not suspend.
            trySend(liveFitnessActivityDataToDomainMapper.map(fitnessActivitySource.currentState()))
            // The listener is handed this producer scope and this repository.
            val liveFitnessActivityChangeListener = FitnessActivityDataChangeListener(
                this,
                this@FitnessActivityDataRepository
            )
            // Registers under the same source that updateLiveFitnessActivityState notifies, so
            // updates made through this repository reach open live streams.
            dataChangeNotifier.register(
                dataChangeListener = liveFitnessActivityChangeListener,
                dataChangeSource = DataChangeSource.FitnessActivity,
            )
            // Keeps the producer running until the collector cancels, then unregisters so the
            // listener does not outlive its flow.
            awaitClose {
                dataChangeNotifier.unregister(
                    dataChangeListener = liveFitnessActivityChangeListener
                )
            }
        }
    }

    /**
     * Writes the mapped update before notifying, so listeners that react to the change find the
     * new state already stored.
     */
    override suspend fun updateLiveFitnessActivityState(update: LiveFitnessActivityUpdate) {
        fitnessActivitySource.updateState(
            updateLiveFitnessActivityStateDomainToDataMapper.map(update)
        )
        dataChangeNotifier.notifyChange(DataChangeSource.FitnessActivity)
    }
}
