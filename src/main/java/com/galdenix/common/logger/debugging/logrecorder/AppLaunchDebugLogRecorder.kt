/*
 * Follows three user flows from start through screen landings and reports an exception through the
 * logger when a started flow has not completed. startFlow sets hasStarted and hasFailed on a flow,
 * clears isCompleted and launches its timer in GlobalScope. notifyDestinationReached looks only at
 * flows whose hasFailed is set, so a flow must be started first. Landing on one of its completion
 * screens clears hasFailed, sets isCompleted and cancels the timer. verifyFlowsCompleted then
 * checks every started flow and, if one is incomplete, logs a summary of all three.
 */
package com.galdenix.common.logger.debugging.logrecorder

import com.galdenix.common.AtomicMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import app.tracing.Logger2 as Logger
import userflow.flows.NamedScreen

/**
 * Reports an exception through the logger when a started user flow (app launch, sign in or
 * location selection) has not been completed.
 */
class AppLaunchDebugLogRecorder(
    private val logger: Logger,
    val appLaunchFlowState: UserFlow,
    val signInFlowState: UserFlow,
    val locationSelectionFlowState: UserFlow,
) {

    private val coroutineScope: CoroutineScope = GlobalScope

    private val userFlows = setOf(
        appLaunchFlowState,
        signInFlowState,
        locationSelectionFlowState,
    )

    private val atomicFlowStates: AtomicMap<String, UserFlow> by lazy {
        AtomicMap(userFlows.associateBy { it.tag })
    }

    fun notifyDestinationReached(userFlowDestination: NamedScreen) {
        userFlows
            .filter { atomicFlowStates[it.tag]?.hasFailed ?: false }
            .forEach { flow ->
                if (flow.completionDestinations.contains(userFlowDestination) && !flow.isCompleted) {
                    flow.logLanding("complete", userFlowDestination)
                    flow.hasFailed = false
                    flow.isCompleted = true
                    flow.timerJob.cancel()
                } else {
                    flow.logLanding("in progress", userFlowDestination)
                }
            }
    }

    fun verifyFlowsCompleted() {
        val startedFlows = atomicFlowStates.values.filter {
            atomicFlowStates[it.tag]?.hasStarted ?: false
        }
        // No started flows, or every started flow completed, counts as success and logs nothing.
        val completed = startedFlows.isEmpty() || startedFlows.all {
            atomicFlowStates[it.tag]?.isCompleted ?: false
        }
        if (!completed) {
            logger.logException(
                Exception("User could not complete recorded flow. \n ${appLaunchFlowState.describeFlow()}${signInFlowState.describeFlow()}${locationSelectionFlowState.describeFlow()}")
            )
        }
    }

    /**
     * Marks the flow as started and restarts its timer, cancelling a timer that is still running.
     */
    fun UserFlow.startFlow(): Unit? {
        // Returns null without side effects when this flow's tag is not among the recorder's
        // flows.
        val flowState = atomicFlowStates[tag] ?: return null
        flowState.logger.logMessage("${flowState.tag} was triggered.")
        // A flow restarted before completion still has a running timer, which is cancelled before
        // being replaced.
        if (flowState.hasFailed) {
            flowState.timerJob.cancel()
        }
        flowState.hasFailed = true
        flowState.hasStarted = true
        flowState.isCompleted = false
        flowState.timerJob = coroutineScope.launch {
            flowState.runFlowTimer()
        }
        return Unit
    }

    private fun UserFlow.describeFlow() =
        " $tag:: isStarted:${atomicFlowStates[tag]?.hasFailed ?: false}, isCompleted: ${atomicFlowStates[tag]?.isCompleted ?: false} "
}
