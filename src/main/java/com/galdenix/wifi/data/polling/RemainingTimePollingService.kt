/*
 * Emits a countdown as a cold Flow of whole numbers every two seconds, measured from a start time
 * taken on the first poll, and completes once a value at or below zero has been emitted.
 */
package com.galdenix.wifi.data.polling

import time.CurrentTimeProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.DateTimeUnit
import time.ElapsedTimeCalculator

class RemainingTimePollingService(
    private val remainingTimeCalculator: ElapsedTimeCalculator,
    private val currentTimeProvider: CurrentTimeProvider,
) {

    fun waitAndEmitRemainingTime(
        accuracyThresholdMilliseconds: Long = 2,
        accuracyUnit: DateTimeUnit.TimeBased = DateTimeUnit.MINUTE,
    ): Flow<Int> {
        // Start time is taken lazily on the first poll and kept for later polls
        var startTimeMillis = 0L
        // The start time lives outside the flow builder, so repeated collections of the same
        // returned Flow share one countdown instead of restarting it.
        return flow {
            while (true) {
                if (startTimeMillis == 0L) {
                    startTimeMillis = currentTimeProvider.currentTime()
                }
                val remainingTime = remainingTimeCalculator.remainingDuration(
                    startTimeMillis,
                    accuracyThresholdMilliseconds,
                    accuracyUnit,
                ).toInt()
                emit(remainingTime)
                delay(2000L)
                // The delay runs before this check, so the final non-positive value is followed by
                // a two-second pause before completion.
                if (remainingTime <= 0) {
                    break
                }
            }
        }
    }

}
