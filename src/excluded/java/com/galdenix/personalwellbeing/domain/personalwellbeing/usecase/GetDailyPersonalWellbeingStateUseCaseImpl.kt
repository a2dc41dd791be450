/*
 * Builds a per-day wellbeing timeline for the days up to today. Activity and fall timestamps for
 * that window are combined, mapped to DailyPersonalWellbeingState, and each day lacking any entry
 * gets a placeholder marked missing with no fall. Once both flows have emitted, every later
 * emission recomputes the list and passes it to the callback.
 */
package com.galdenix.personalwellbeing.domain.personalwellbeing.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import wellbeingmapper.ActivityTimestampToDailyPersonalWellbeingStateDomainMapper
import wellbeingmapper.FallTimestampToDailyPersonalWellbeingStateDomainMapper
import wellbeingmodel.DailyPersonalWellbeingState
import wellbeingrepository.ActivityDetectionRepository
import wellbeingrepository.FallDetectionRepository
import kotlinx.coroutines.flow.combine
import timezone.UserTimeZone
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import dateprovider.DateProvider

class GetDailyPersonalWellbeingStateUseCaseImpl(
    private val dayCount: Int = 20,
    private val activityDetectionRepository: ActivityDetectionRepository,
    private val fallDetectionRepository: FallDetectionRepository,
    private val activityTimestampToDailyPersonalWellbeingStateDomainMapper: ActivityTimestampToDailyPersonalWellbeingStateDomainMapper,
    private val fallTimestampToDailyPersonalWellbeingStateDomainMapper: FallTimestampToDailyPersonalWellbeingStateDomainMapper,
    private val dateProvider: DateProvider,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase(coroutineContextProvider), GetDailyPersonalWellbeingStateUseCase {
    override suspend fun executeInBackground(input: Unit, function: (Collection<DailyPersonalWellbeingState>) -> Unit) {
        val endTimestamp = dateProvider.currentDayTimestamp(UserTimeZone.current())
        // The query window runs from dayCount days before the current day up to the current day.
        val startTimestamp = dateProvider.subtractDays(endTimestamp, dayCount)
        combine(
            activityDetectionRepository.getActivityTimestamps(
                startTimestamp = startTimestamp,
                endTimestamp = endTimestamp
            ),
            fallDetectionRepository.getFallTimestamps(
                startTimestamp = startTimestamp,
                endTimestamp = endTimestamp
            )
        ) { activityTimestamps, fallTimestampModels ->
            val activityTimestampModels =
                activityTimestamps.map(activityTimestampToDailyPersonalWellbeingStateDomainMapper::map)
            val fallTimestampMedels =
                fallTimestampModels.map(fallTimestampToDailyPersonalWellbeingStateDomainMapper::map)
            val dailyStateModels = activityTimestampModels + fallTimestampMedels
            // Today is read again on every emission, so after a date change the required days
            // shift while the repository window stays as computed above.
            val endTimestamp = dateProvider.currentDayTimestamp(UserTimeZone.current())
            // The range 0..dayCount is inclusive. With the default of 20 this gives 21 timestamps:
            // today plus the 20 days before it.
            val requiredTimestamps = (0..dayCount).map { count ->
                dateProvider.subtractDays(timestamp = endTimestamp, dayCount = count)
            }
            // Days without any activity or fall entry get a placeholder entry
            val missingTimestamps = requiredTimestamps.filter {
                // A day is present only when a mapped timestamp equals it exactly, so mappers must
                // yield the same day boundaries as currentDayTimestamp.
                dailyStateModels.none { model -> model.timestamp == it }
            }
            // Placeholders are appended after the real entries and are not sorted. A day with
            // several entries keeps all of them.
            dailyStateModels + missingTimestamps.map {
                DailyPersonalWellbeingState(
                    hasFall = false,
                    isMissing = true,
                    timestamp = it
                )
            }
        }.collect { function(it) }
    }
}
