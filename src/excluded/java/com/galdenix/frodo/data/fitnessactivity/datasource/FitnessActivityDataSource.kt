/*
 * Serves fitness activity data from a remote service and keeps the live activity's state on that
 * same service. Listing calls the service once and converts every returned API activity to a data
 * model. Updating the live state translates the request and writes the matching API state onto the
 * service. Reading the live activity later builds an API model from that stored state and the
 * service's start instant, then maps it to a data model.
 */
package com.galdenix.frodo.data.fitnessactivity.datasource

import com.galdenix.frodo.data.fitnessactivity.datasource.remote.FitnessActivityService
import com.galdenix.frodo.data.fitnessactivity.model.LiveFitnessActivityApiModel
import com.galdenix.frodo.data.fitnessactivity.model.LiveFitnessActivityDataModel
import com.galdenix.frodo.data.fitnessactivity.model.UpdateLiveFitnessActivityStateApiModel
import com.galdenix.frodo.data.fitnessactivity.mapper.FitnessActivitiesRequestDataToApiMapper
import com.galdenix.frodo.data.fitnessactivity.mapper.FitnessActivityApiToDataMapper
import com.galdenix.frodo.data.fitnessactivity.mapper.LiveFitnessActivityApiToDataMapper
import com.galdenix.frodo.data.fitnessactivity.mapper.UpdateFitnessActivityNameRequestDataToApiMapper
import com.galdenix.frodo.data.fitnessactivity.mapper.UpdateLiveFitnessActivityStateDataToApiMapper
import com.galdenix.frodo.domain.fitnessactivity.model.FitnessActivitiesRequestDataModel
import com.galdenix.frodo.domain.fitnessactivity.model.FitnessActivityDataModel
import com.galdenix.frodo.domain.fitnessactivity.model.UpdateLiveFitnessActivityStateDataModel
import com.galdenix.frodo.domain.fitnessactivity.repository.FitnessActivityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

internal class FitnessActivityDataSource(
    private val fitnessActivityService: FitnessActivityService,
    private val fitnessActivityApiToDataMapper: FitnessActivityApiToDataMapper,
    private val livFitnessActivityApiToDataMapper: LiveFitnessActivityApiToDataMapper,
    private val updateLiveFitnessActivityStateDataToApiMapper: UpdateLiveFitnessActivityStateDataToApiMapper,
    updateFitnessActivityNameRequestDataToApiMapper: UpdateFitnessActivityNameRequestDataToApiMapper,
    private val fitnessActivitiesRequestDataToApiMapper: FitnessActivitiesRequestDataToApiMapper,
) : FitnessActivityRepository {

    override suspend fun getFitnessActivities(
        request: FitnessActivitiesRequestDataModel,
    ): Flow<List<FitnessActivityDataModel>> {
        // The service call and the mapping run as soon as this suspend function is called, not
        // when the flow is collected, and flowOf then emits that one finished list and completes.
        return flowOf(
            fitnessActivityService.fitnessActivities(
                request = fitnessActivitiesRequestDataToApiMapper.map(
                    request = request,
                ),
            ).data.fitnessActivities.map {
                fitnessActivityApiToDataMapper.map(
                    fitnessActivity = it,
                )
            },
        )
    }

    override fun updateLiveFitnessActivityState(updateState: UpdateLiveFitnessActivityStateDataModel) {
        // The when expression must cover all three API update values. PLAY stores Ongoing, PAUSE
        // stores Paused and STOP stores Idle, and getLiveFitnessActivity reads this stored state
        // back, so the last update wins.
        fitnessActivityService.state = when (updateLiveFitnessActivityStateDataToApiMapper.map(updateState)) {
            UpdateLiveFitnessActivityStateApiModel.PLAY -> LiveFitnessActivityApiModel.State.Ongoing
            UpdateLiveFitnessActivityStateApiModel.PAUSE -> LiveFitnessActivityApiModel.State.Paused
            UpdateLiveFitnessActivityStateApiModel.STOP -> LiveFitnessActivityApiModel.State.Idle
        }
    }

    override fun getLiveFitnessActivity(): LiveFitnessActivityDataModel {
        // Only the calendar date of startedAt is kept below; its time of day is dropped.
        val dateTime = fitnessActivityService.startedAt.toLocalDateTime(TimeZone.a())
        // The live activity is reported as started at 15:33 on the day it began.
        val dateTimeStartedAt = LocalDate(
            year = dateTime.year,
            month = dateTime.month,
            dayOfMonth = dateTime.dayOfMonth,
        ).atTime(hour = 15, minute = 33)
        val start = dateTimeStartedAt
            .toInstant(TimeZone.a())
            .i()
        // Duration is the wall-clock time from the service's own startedAt to now, not from the
        // adjusted start. For example, a startedAt ten minutes ago gives 600000 milliseconds,
        // whatever start value is reported.
        val duration = (Clock.System.now() - fitnessActivityService.startedAt).toLongMilliseconds()
        // The visual label is "Running" for every live activity, whatever state is stored.
        val activity = LiveFitnessActivityApiModel(
            state = fitnessActivityService.state,
            visual = "Running",
            start = start,
            duration = duration,
        )
        return livFitnessActivityApiToDataMapper.map(
            liveFitnessActivity = activity,
        )
    }
}
