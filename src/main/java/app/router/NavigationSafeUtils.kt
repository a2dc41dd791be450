@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.router

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.coroutines.ResumableTask
import app.dispatch.DispatchingContinuation
import app.logging.NavigationLog
import app.navigation6.ArgumentsProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * Navigates only when the action resolves and leads away from the current destination; an
 * unknown action, or one that leads to the screen already shown, is logged as illegal and not
 * navigated.
 */
fun NavController.navigateSafe(navDirections: ArgumentsProvider) {
    // Looks up the action on the current destination first, then falls back to an action defined
    // on the graph.
    val action = currentDestination?.getAction(navDirections.id) ?: graph.getAction(navDirections.id)
    if (action != null) {
        // Navigating to the destination already shown is logged as illegal.
        if (currentDestination?.id != action.destinationId) {
            val destination = graph.findNode(action.destinationId, true)
            if (destination != null) {
                Log.d(
                    NavigationLog::class.java.simpleName + "_TAG",
                    "navigateSafe: navigateTo -> ${destination.label} id:${action.destinationId}\""
                )
            } else {
                logIllegalNavigation(action.destinationId.toString())
            }
            // Also reached when the destination lies in a nested graph, which findNode on the root
            // graph does not search.
            navigate(navDirections.id, navDirections.arguments)
        } else {
            logIllegalNavigation(action.destinationId.toString())
        }
    } else {
        logIllegalNavigation("null")
    }
}

/**
 * Only ids 1 and 2 count as stable.
 */
fun isStableNavigationState(id: Int): Boolean {
    return id == 1 || id == 2
}

fun logIllegalNavigation(id: String) {
    Log.d(
        NavigationLog::class.java.simpleName + "_TAG",
        "navigateSafe: Illegal navigation attempt, node with id $id not found"
    )
}

fun FragmentActivity.registerBluetoothStateReceiver(receiver: BroadcastReceiver) {
    // Listens for Bluetooth adapter on/off state changes.
    registerReceiver(receiver, IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"))
}

// Resumes the continuation with the task's result; when undispatched, the thread context is updated and restored around it.
fun resumeTask(task: ResumableTask, continuation: Continuation<Any?>, undispatched: Boolean) {
    // The state is taken once and read for both the exception and the success value.
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val result: Result<Any?> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.getSuccessfulResult(state))
    }
    if (undispatched) {
        // The undispatched path requires a DispatchingContinuation; any other continuation type
        // fails this cast.
        val dispatching = continuation as DispatchingContinuation
        val delegate = dispatching.continuation
        val countOrElement = dispatching.countOrElement
        val context = delegate.context
        val oldValue = updateThreadContext(context, countOrElement)
        // NO_THREAD_ELEMENTS means no thread-context elements were installed, so no completion is
        // tracked.
        val completion = if (oldValue !== NO_THREAD_ELEMENTS) {
            delegate.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatching.continuation.resumeWith(result)
        } finally {
            // Restores the thread context unless the completion has taken over clearing it, so the
            // previous context is not restored twice.
            if (completion == null || completion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        continuation.resumeWith(result)
    }
}

/** Navigates by the directions' action only when the current destination or the graph has it. */
fun NavController.navigateSafe(navDirections: NavDirections) = NavigationSafeUtils.navigateSafe(this, navDirections)
