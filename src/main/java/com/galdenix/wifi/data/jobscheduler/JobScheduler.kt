/*
 * Runs jobs at epoch times, with one timer coroutine per distinct time. The timer map lives in the
 * store under SchedulerTimersKey and is read, rebuilt and written back on each change. Schedule,
 * cancel and a firing timer all remove jobs through removeJob. Because schedule removes the id
 * first, each id waits under at most one time.
 */
package com.galdenix.wifi.data.jobscheduler

import app.data.repository.PersistableWrapper
import app.data.repository.TypedStore
import app.domain.repository.CoroutineDispatchers
import app.logging2.ReportLogEntry
import com.galdenix.common.logger.getGlobalLogger
import storagekeys.SchedulerTimersKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import time.TimeProvider
import kotlin.math.max

class JobScheduler(
    private val timeProvider: TimeProvider,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val inMemoryStorage: TypedStore
) {
    /**
     * Replaces the map with an empty one; a timer that fires afterwards finds no entry for its
     * time and runs nothing.
     */
    fun cancelAll() {
        inMemoryStorage.put(
            SchedulerTimersKey,
            PersistableWrapper(emptyMap<Long, ScheduledTimer>())
        )
        getGlobalLogger().e(
            ReportLogEntry.Factory.create(
                reportTag = "JobScheduler",
                message = "Canceled all jobs"
            )
        )
    }

    /**
     * Rebuilds the map without the job of this id, keeping the original key t for each timer that
     * still has jobs.
     */
    private fun removeJob(storage: TypedStore, jobId: String) {
        val timers = storage.get(SchedulerTimersKey).wrappedValue
        val updatedTimers = timers.mapNotNull { (t, scheduledTimer) ->
            val updatedJobs = scheduledTimer.jobs.firstOrNull { job ->
                job.id == jobId
            }?.let { jobToRemove ->
                scheduledTimer.jobs - jobToRemove
            } ?: scheduledTimer.jobs

            ScheduledTimer(scheduledTimer.time, updatedJobs, scheduledTimer.cancellable).let { newScheduledTimer ->
                if (newScheduledTimer.jobs.isEmpty()) {
                    // Stop the timer coroutine only if it has not fired yet
                    if (timeProvider.getCurrentEpoch() < newScheduledTimer.time)
                        // Once the time has passed, this is the firing coroutine clearing its own
                        // jobs, and cancelling it here would stop it before it runs them.
                        newScheduledTimer.cancellable.cancel()
                    // Returning null makes mapNotNull drop this time from the map.
                    null
                } else {
                    t to newScheduledTimer
                }
            }
        }.toMap()
        storage.put(SchedulerTimersKey, PersistableWrapper(updatedTimers))
    }

    /**
     * Example: scheduling id A at 5000 while A waits at 3000 first empties and cancels the 3000
     * timer. It then adds A to the timer at 5000, creating and launching that timer if it is
     * absent.
     */
    fun schedule(time: Long, job: Job) {
        removeJob(inMemoryStorage, job.id)
        val timers = inMemoryStorage.get(SchedulerTimersKey).wrappedValue
        timers[time].let {
            it ?: ScheduledTimer(
                jobs = setOf(),
                time = time,
                cancellable = CoroutineScope(coroutineContextProvider.getIoContext())
                    .launch {
                        // Wait until the scheduled time, but at least one second
                        delay(max(time - timeProvider.getCurrentEpoch(), 1000L))
                        // This snapshot is taken before the jobs are removed, so the jobs to run
                        // survive the removals below.
                        val innerTimers = inMemoryStorage.get(SchedulerTimersKey).wrappedValue
                        inMemoryStorage.get(SchedulerTimersKey).wrappedValue[time]?.jobs?.forEach {
                            removeJob(
                                inMemoryStorage,
                                it.id
                            )
                        }
                        // Runs the snapshot's jobs one by one in the IO context; each job catches
                        // its own failures.
                        innerTimers[time]?.executeAllJobs()
                    }
            )
        }.let { scheduledTimer ->
            scheduledTimer.copy(
                jobs = scheduledTimer.jobs + job
            )
        }.let {
            timers + (time to it)
        }.let {
            inMemoryStorage.put(
                SchedulerTimersKey,
                PersistableWrapper(
                    wrappedValue = it
                )
            )
        }
        getGlobalLogger().e(
            ReportLogEntry.Factory.create(
                reportTag = "JobScheduler",
                message = "Scheduled job: ${job.id}"
            )
        )
    }

    fun cancel(jobId: String) {
        removeJob(inMemoryStorage, jobId)
        getGlobalLogger().e(
            ReportLogEntry.Factory.create(
                reportTag = "JobScheduler",
                message = "Canceled scheduled job: $jobId"
            )
        )
    }
}
