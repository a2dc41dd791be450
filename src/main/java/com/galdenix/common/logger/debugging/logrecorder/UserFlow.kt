package com.galdenix.common.logger.debugging.logrecorder

import userflow.flows.NamedScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.tracing.Logger2

abstract class UserFlow(
    flowName: String,
    val logger: Logger2,
    private val finishTimeout: Long,
    finishScreens: Set<NamedScreen>,
) {

    val tag = flowName
    val completionDestinations = finishScreens

    var hasStarted: Boolean = false
    var hasFailed: Boolean = false
    var isCompleted: Boolean = false

    private lateinit var timer: Flow<Long>
    lateinit var timerJob: Job

    /**
     * Records a failure at every tick at or past finishTimeout while the flow is still
     * incomplete.
     */
    private val onTimeTicker = { time: Long ->
        logger.logInfo("$tag:: Time elapsed: $time seconds, isCompleted: $isCompleted")
        if (time >= finishTimeout && !isCompleted) {
            logger.logNonFatal(Exception("User flow could not be completed \nuserFlow: $tag"))
        }
    }

    fun logLanding(event: String, destination: NamedScreen) {
        logger.logInfo("$tag $event. User landed on ${destination.name}.")
    }

    /**
     * Suspends until the ticker stops, roughly finishTimeout plus one interval.
     */
    suspend fun runFlowTimer() {
        val tickIntervalSeconds = 5L
        val completionTime = finishTimeout

        // Emits the elapsed seconds once per tick until the timeout has passed
        var timePassed = 0L
        timer = flow {
            while (true) {
                emit(timePassed)
                delay(tickIntervalSeconds * 1000)
                timePassed += tickIntervalSeconds
                // With finishTimeout 12, ticks emit 0, 5, 10 and 15; 15 is the first tick at or
                // past 12, so the failure is recorded once and the loop stops. Timeout 15
                // emits 15 and records the failure once.
                if (timePassed - tickIntervalSeconds >= completionTime) break
            }
        }

        timer.collect {
            onTimeTicker(it)
        }
    }
}
