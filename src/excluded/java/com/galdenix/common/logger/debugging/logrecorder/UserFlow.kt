package com.galdenix.common.logger.debugging.logrecorder

import destinations.ConnectionMediumDataToDomainMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.tracing.Logger2

abstract class UserFlow(
    val userFlowTag: String,
    private val logger: Logger2,
    private val timeoutSeconds: Long,
    private val flowCompletionUserDestinations: Set<ConnectionMediumDataToDomainMapper>,
) {

    var hasStarted: Boolean = false
        private set
    var hasFailed: Boolean = false
        protected set
    var isCompleted: Boolean = false
        private set

    private lateinit var timer: Flow<Long>
    private var tickJob: Job? = null

    /**
     * Records a failure at every tick at or past timeoutSeconds while the flow is still
     * incomplete.
     */
    private val onTimeTicker = { time: Long ->
        logger.logInfo("$userFlowTag:: Time elapsed: $time seconds, isCompleted: $isCompleted")
        if (time >= timeoutSeconds && !isCompleted) {
            logger.recordException(Exception("User flow could not be completed \nuserFlow: $userFlowTag"))
        }
    }

    fun logFlowEvent(event: String, destination: ConnectionMediumDataToDomainMapper) {
        logger.logInfo("$userFlowTag $event. User landed on ${destination.name}.")
    }

    /**
     * Suspends until the ticker stops, roughly timeoutSeconds plus one interval.
     */
    suspend fun startFlow() {
        val tickIntervalSeconds = 5L
        val completionTime = timeoutSeconds

        // Emits the elapsed seconds once per tick until the timeout has passed
        var timePassed = 0L
        timer = flow {
            while (true) {
                emit(timePassed)
                delay(tickIntervalSeconds * 1000)
                timePassed += tickIntervalSeconds
                // With timeoutSeconds 12, ticks emit 0, 5 and 10; after the next delay timePassed
                // is 15, which exceeds 12, so the loop stops and 12 is never reached. Timeout 15
                // emits 15 and records the failure once.
                if (timePassed > completionTime) break
            }
        }

        timer.collect {
            onTimeTicker(it)
        }
    }
}
