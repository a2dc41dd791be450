/*
 * Tracks an ISP network speed test and publishes its progress as NetworkSpeedTestState values
 * through a cache flow. Starting a test records the start time in the preference store.
 * initializeSpeedTestState passes that stored time, the current time and the latest ISP speed
 * results to the mapper to get the state. While the state is Running, a scheduled job checks the
 * ISP cache again every two seconds. It stops when the results change or a 125-second window runs
 * out, and either ending resets the stored start time to zero.
 */
package com.galdenix.wifi.data.lte.remote

import analytics.AnalyticsReporter
import time.CurrentTimeProvider
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.jobscheduler.Job
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel
import app.speedtest5.IspSpeedTestEnabledFlag
import ispsource.IspSpeedCheckSource
import app.domain.IspInformationDataModel as IspInformation
import app.analytics.events.SolmeLioSpeedTestEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.data.repository.LongKey
import app.data.repository.PreferenceStore
import app.speedcheck.mapping.SpeedCheckStateMapper
import app.speedtest.model.NetworkSpeedTestState

internal class IspSpeedCheckDataSource(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val cache: Cache<NetworkSpeedTestState>,
    private val ispCache: Cache<IspInformation>,
    private val ispService: IspService,
    private val ispSpeedCheckStatePersistentToDataMapper: SpeedCheckStateMapper,
    private val currentTimeProvider: CurrentTimeProvider,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val jobScheduler: JobScheduler,
    private val analyticsReporter: AnalyticsReporter
) : IspSpeedCheckSource {

    /**
     * Recomputes and emits the state before returning the flow, so collectors start from a state
     * built from the stored start time and not from whatever the cache last held.
     */
    override suspend fun get(): Flow<NetworkSpeedTestState> {
        initializeSpeedTestState()
        return cache.flow
    }

    override suspend fun startNetworkSpeedTest() {
        // When the cloud flag is off, nothing is started or stored and no state is emitted.
        val isFailoverEnabled = cloudConfigurationAccessor.getBoolean(IspSpeedTestEnabledFlag.INSTANCE)
        if (!isFailoverEnabled) return

        ispService.startNetworkSpeedTest()
        // The start time is written only after the service call returns, so a throwing call stores
        // nothing; the initialization below reads this value back as mapper input.
        primitivePersistenceAccessor.putLong(
            LongKey.LastIspSpeedTestStartTime,
            currentTimeProvider.currentTimeMillis()
        )

        initializeSpeedTestState()
    }

    override suspend fun refresh() {

    }

    override suspend fun clear() {

    }

    override suspend fun reset() {

    }

    /**
     * Emits and returns the mapped state. A Running state also starts the checks, while any other
     * state clears the stored start time so a later call does not pick up a run that has ended.
     */
    suspend fun initializeSpeedTestState(): NetworkSpeedTestState {
        // Suspends until the ISP cache yields a value, and uses only that first value.
        val ispInformation = ispCache.flow.first()
        val speedTestResultDataModel = ispInformation.dashboard.networkSpeedResults

        val persistentState =
            SpeedCheckStateMapper.MapperInput(
                primitivePersistenceAccessor.readLong(LongKey.LastIspSpeedTestStartTime),
                currentTimeProvider.currentTimeMillis(),
                speedTestResultDataModel
            )

        val currentState = ispSpeedCheckStatePersistentToDataMapper.map(persistentState)
        cache.emit { currentState }

        when (currentState) {
            is NetworkSpeedTestState.Running -> speedResultCheckingJob(
                currentState.runningTimeInMilliseconds,
                speedTestResultDataModel
            )
            else -> primitivePersistenceAccessor.putLong(
                LongKey.LastIspSpeedTestStartTime,
                0
            )
        }

        return currentState
    }

    fun speedResultCheckingJob(
        initialElapsedTimeInMilliseconds: Long,
        initialSpeedTestResultDataModel: NetworkSpeedResultsDataModel
    ) {
        // This is an absolute deadline: the 125-second window minus the time already elapsed. With
        // 5000 ms elapsed at time T, the deadline is T + 120000.
        val maxTimeElapsedTime =
            currentTimeProvider.currentTimeMillis() + SPEED_CHECK_RUNNING_TIME_MILLISECONDS - initialElapsedTimeInMilliseconds

        val schedulingTimeInMilliseconds = currentTimeProvider.currentTimeMillis()

        // Checks the ISP result again shortly; keeps rescheduling until the result changes or the running time is over.
        jobScheduler.schedule(
            schedulingTimeInMilliseconds + TimeUnit.SECONDS.toMillis(2),
            Job(SPEED_CHECK_JOB_ID) {
                val isp = ispCache.flow.first()
                val speedResultDataModel = isp.dashboard.networkSpeedResults
                // Despite its name, this holds the time left before the deadline; zero or below
                // means the window is over.
                val currentTimeMilliseconds = maxTimeElapsedTime - currentTimeProvider.currentTimeMillis()
                val state = when {
                    // The results are compared by equality with the snapshot taken when checking
                    // began, and that snapshot is passed on unchanged. A change wins even when the
                    // deadline has also passed.
                    speedResultDataModel != initialSpeedTestResultDataModel -> {
                        primitivePersistenceAccessor.putLong(
                            LongKey.LastIspSpeedTestStartTime,
                            0
                        )
                        analyticsReporter.report(
                            SolmeLioSpeedTestEvent.SpeedTestResultEvent.SpeedTestSucceededEvent.instance
                        )
                        NetworkSpeedTestState.Completed(speedResultDataModel)
                    }

                    currentTimeMilliseconds <= 0 -> {
                        primitivePersistenceAccessor.putLong(
                            LongKey.LastIspSpeedTestStartTime,
                            0
                        )
                        analyticsReporter.report(
                            SolmeLioSpeedTestEvent.SpeedTestResultEvent.SpeedTestFailedEvent.instance
                        )
                        NetworkSpeedTestState.Idle
                    }

                    else -> {
                        // Turns the time left back into elapsed time so the rescheduled job keeps
                        // the same deadline. At T + 2000 in the example, 118000 ms are left, 7000
                        // ms have elapsed, and the new deadline is T + 2000 + 125000 - 7000 = T +
                        // 120000.
                        val timeToCheckAgainInMilliseconds = SPEED_CHECK_RUNNING_TIME_MILLISECONDS - currentTimeMilliseconds
                        speedResultCheckingJob(
                            timeToCheckAgainInMilliseconds,
                            initialSpeedTestResultDataModel
                        )
                        NetworkSpeedTestState.Running(timeToCheckAgainInMilliseconds)
                    }
                }
                cache.emit { state }
            }
        )
    }

    companion object {
        private const val SPEED_CHECK_JOB_ID = "ISP_SPEED_TEST_JOB_RUNNING_ID"
        private val SPEED_CHECK_RUNNING_TIME_MILLISECONDS = TimeUnit.SECONDS.toMillis(125)
    }
}
