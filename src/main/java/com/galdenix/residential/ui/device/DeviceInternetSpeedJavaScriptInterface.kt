/*
 * Bridges text messages from a web page's speed test into a SpeedTestOutcome state held here. The
 * page calls the handler methods, and publishState stores each new outcome and passes it to the
 * callback. The stored state decides which speed results are accepted and sets the flag on Failed
 * outcomes. scheduleTestTimeoutCheck must be called with a scope to start the timeout, which
 * publishes TimedOut unless a handler cancels it first.
 */
package com.galdenix.residential.ui.device

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.dalvetix.SpeedTestOutcome
import org.json.JSONObject

class DeviceInternetSpeedJavaScriptInterface {
    var speedTestStateChangedCallback: (state: SpeedTestOutcome) -> Unit = {}

    /**
     * Starts as Stopped and is read by the result, speed and status handlers to choose or reject
     * the next outcome.
     */
    var state: SpeedTestOutcome = SpeedTestOutcome.Stopped
    var timeoutJob: Job? = null

    @JavascriptInterface
    fun startHandler(status: String) {
        // Any other status is ignored and leaves the timeout running.
        when (status) {
            "downloadFinished" -> {
                cancelTimeoutCheck()
                publishState(SpeedTestOutcome.Unavailable)
            }
        }
    }

    @JavascriptInterface
    fun resultHandler(completionStatus: String) {
        // The timeout is cancelled before the value is checked, so an unknown status still stops
        // it but publishes nothing.
        cancelTimeoutCheck()
        publishState(
            when (completionStatus) {
                "failed" -> SpeedTestOutcome.Failed(state == SpeedTestOutcome.Completed)
                "completed" -> SpeedTestOutcome.NotStarted
                else -> return
            }
        )
    }

    @JavascriptInterface
    fun speedHandler(speedResult: String) {
        cancelTimeoutCheck()
        // Malformed JSON, a non-string "test" or a non-number "value" throws here, after the
        // timeout was already cancelled.
        val formParams = JSONObject(speedResult)
        val updatedState = when (formParams["test"] as String) {
            "download" -> {
                // Download results are only accepted once the test has started or while downloading
                if (state != SpeedTestOutcome.Completed && state !is SpeedTestOutcome.DownloadResult) return
                // For example, {"test":"download","value":42.5} while Completed gives
                // DownloadResult(42.5f), and later download values replace it.
                val value = formParams["value"] as Number
                SpeedTestOutcome.DownloadResult(value.toFloat())
            }
            "upload" -> {
                // Uploads are accepted only after downloadFinished set Unavailable, or while an
                // upload result is already shown.
                if (state != SpeedTestOutcome.Unavailable && state !is SpeedTestOutcome.UploadResult) return
                val value = formParams["value"] as Number
                SpeedTestOutcome.UploadResult(value.toFloat())
            }
            else -> return
        }
        publishState(updatedState)
    }

    @JavascriptInterface
    fun statusHandler(failureData: String) {
        // The match is a case-sensitive substring check, and any other message leaves the timeout
        // running.
        if (failureData.contains("Couldn't find the element") || failureData.contains("failed")) {
            cancelTimeoutCheck()
            publishState(
                SpeedTestOutcome.Failed(
                    initializationFailed = state == SpeedTestOutcome.Completed,
                    failureData
                )
            )
        }
    }

    fun publishState(state: SpeedTestOutcome) {
        this.state = state
        speedTestStateChangedCallback.invoke(state)
    }

    fun cancelTimeoutCheck() {
        // Cancels only an active job, so a finished or absent job is left alone.
        if (timeoutJob?.isActive == true) timeoutJob?.cancel(null)
    }

    /**
     * The page reports within [TEST_TIMEOUT_MILLIS] of loading or the test counts as timed out; a
     * download-finished, result, speed or failure status report from the page cancels this
     * check.
     */
    fun scheduleTestTimeoutCheck(coroutineScope: CoroutineScope) {
        // Cancelling first means a second call restarts the 30-second window instead of running
        // two timers.
        cancelTimeoutCheck()
        timeoutJob = coroutineScope.launch {
            delay(TEST_TIMEOUT_MILLIS)
            // Reached only if no cancel arrives during the delay, because cancellation ends the
            // coroutine inside delay.
            publishState(SpeedTestOutcome.TimedOut)
        }
    }

    companion object {
        const val TEST_TIMEOUT_MILLIS = 30_000L
    }
}
