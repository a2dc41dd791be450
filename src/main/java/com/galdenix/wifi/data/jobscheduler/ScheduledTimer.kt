/*
 * Holds the jobs due at one epoch time together with the coroutine that will run them;
 * executeAllJobs runs each job in turn.
 */
package com.galdenix.wifi.data.jobscheduler

import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper

internal data class ScheduledTimer(
    val time: Long,
    val jobs: Set<Job>,
    val cancellable: kotlinx.coroutines.Job
) {
    suspend fun executeAllJobs() {
        jobs.forEach { it.run() }
    }

    override fun toString(): String {
        return LongToLocalDateTimeMapper().toLocalDateTime(time).toString() + " " + jobs.toString()
    }
}
