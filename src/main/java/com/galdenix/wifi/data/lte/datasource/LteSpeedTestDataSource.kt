package com.galdenix.wifi.data.lte.datasource

import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.jobscheduler.Job
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import com.galdenix.wifi.data.lte.remote.LteService
import app.mapper7.TimeSlotListMapper
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import model.SpeedHistoryRequest
import lte.mapper.LteSpeedResultFromTimeRangeMapper
import app.domain.LteSpeedCheckState
import app.domain.SpeedResult
import ltesource.LteSpeedCheckSource
import app.data.repository.LongKey
import app.data.repository.PreferenceStore
import time.CurrentTimeProvider

internal class LteSpeedTestDataSource(
    private val cache: Cache<LteSpeedCheckState>,
    private val lteService: LteService,
    private val lteSpeedCheckStatePersistentToDataMapper: LteSpeedResultFromTimeRangeMapper,
    private val currentTimeProvider: CurrentTimeProvider,
    private val lteSpeedHistoryApiToDataMapper: TimeSlotListMapper,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val jobScheduler: JobScheduler
) : LteSpeedCheckSource {

    override suspend fun getSpeedTestResults(): Flow<LteSpeedCheckState> {
        initializeCurrentLteSpeedTestState()
        return cache.flow
    }

    override suspend fun startSpeedTest() {
        // Starting again while a test is already running is a no-op, so a second tap neither
        // restarts the service test nor moves the stored start time.
        val currentCacheState = cache.flow.first()
        if (currentCacheState is LteSpeedCheckState.Running) {
            return
        }
        lteService.startSpeedTest()
        // The start time is stored only after the service call returns, so a throwing call leaves
        // no start time behind.
        primitivePersistenceAccessor.putLong(LongKey.LastLteSpeedTestStartTime, currentTimeProvider.currentTimeInMillis())
        initializeCurrentLteSpeedTestState()
    }

    override suspend fun release() {
        // intentionally blank
    }

    override suspend fun clearCachedResults() {
        cache.clear()
    }

    override suspend fun stopSpeedTest() {
        // intentionally blank
    }

    suspend fun initializeCurrentLteSpeedTestState(): LteSpeedCheckState {
        val fetchedResult = fetchLatestSpeedResult()
        val speedResult = fetchedResult ?: SpeedResult(0f, 0f, 0L)
        val state = LteSpeedResultFromTimeRangeMapper.MapperInput(
            primitivePersistenceAccessor.readLong(LongKey.LastLteSpeedTestStartTime),
            currentTimeProvider.currentTimeInMillis(),
            speedResult
        ).let { lteSpeedCheckStatePersistentToDataMapper.map(it) }
        startSpeedTestCheckForDuration(fetchedResult, state)
        return state
    }

    suspend fun getLatestSpeedResultOrEmpty() = fetchLatestSpeedResult() ?: SpeedResult(0f, 0f, 0L)

    private suspend fun fetchLatestSpeedResult(): SpeedResult? = try {
        // The last entry of the mapped history is taken as the latest result. An empty history
        // yields a zeroed result; a failed request yields null.
        lteSpeedHistoryApiToDataMapper.map(lteService.networkSpeedHistory(SpeedHistoryRequest(granularity = "day", limit = 30))).lastOrNull()
            ?: SpeedResult(0f, 0f, 0L)
    } catch (exception: ClientRequestException) {
        getGlobalLogger().e(exception.message)
        null
    }

    suspend fun startSpeedTestCheckForDuration(speedResult: SpeedResult?, state: LteSpeedCheckState) {
        // The cache is updated before any polling is scheduled, so collectors see the mapped state
        // at once.
        cache.emit { state }
        if (state is LteSpeedCheckState.Running) {
            startSpeedResultCheck(state.runningTimeInMilliseconds, speedResult)
        } else {
            // A zero start time marks that no test is in progress.
            primitivePersistenceAccessor.putLong(LongKey.LastLteSpeedTestStartTime, 0L)
        }
    }

    /**
     * timeStarted is the time already spent running, not a timestamp. For example, after 20000 ms
     * of running, the expiry is now + 105000 ms.
     */
    fun startSpeedResultCheck(
        timeStarted: Long,
        previousSpeedResult: SpeedResult?
    ) {
        // point in time at which the test is expected to end, given how long it has been running already
        val timeUntilCheckExpiry =
            currentTimeProvider.currentTimeInMillis() + TEST_DURATION_IN_MILLISECONDS - timeStarted
        val nextRun = currentTimeProvider.currentTimeInMillis() + RESULT_POLL_INTERVAL_IN_MILLISECONDS
        jobScheduler.schedule(
            time = nextRun,
            job = Job(id = JOB_GROUP_SPEED_TEST_RUNNING_ID) {
                val speedResult = fetchLatestSpeedResult()
                // The remaining time is measured against the current clock rather than by counting intervals
                val timeLeftBeforeExpiry = timeUntilCheckExpiry - currentTimeProvider.currentTimeInMillis()
                val newState = when {
                    // The baseline is the result seen before polling began. A failed fetch, or a
                    // missing baseline, is not compared and leaves the test running.
                    speedResult != null && previousSpeedResult != null && speedResult != previousSpeedResult -> {
                        // A new result means the speed test is regarded as completed, regardless of time
                        primitivePersistenceAccessor.putLong(LongKey.LastLteSpeedTestStartTime, 0L)
                        LteSpeedCheckState.Completed(result = speedResult)
                    }
                    timeLeftBeforeExpiry <= 0 -> {
                        primitivePersistenceAccessor.putLong(LongKey.LastLteSpeedTestStartTime, 0L)
                        LteSpeedCheckState.Pending // time is up, reset to default state
                    }
                    else -> {
                        // For example, with 45000 ms left, the running time is 125000 - 45000 =
                        // 80000 ms.
                        val runningState = (TEST_DURATION_IN_MILLISECONDS - timeLeftBeforeExpiry).let {
                            LteSpeedCheckState.Running(runningTimeInMilliseconds = it)
                        }
                        // The same baseline is passed on, so every poll compares against the
                        // pre-test result rather than the previous poll; without one, the first
                        // fetched result becomes the baseline.
                        startSpeedResultCheck(
                            runningState.runningTimeInMilliseconds,
                            previousSpeedResult ?: speedResult
                        )
                        runningState
                    }
                }
                cache.emit { newState }
            }
        )
    }

    companion object {
        /**
         * The total test window is 125 s, polled every 5 s.
         */
        private const val TEST_DURATION_IN_MILLISECONDS = 125000L
        private const val RESULT_POLL_INTERVAL_IN_MILLISECONDS = 5000L
        private const val JOB_GROUP_SPEED_TEST_RUNNING_ID = "LTE_JOB_SPEED_TEST_RUNNING_ID"
    }
}
