package throttle

import time.CurrentTimeProvider as SystemTimeProvider

class EventThrottler(private val systemTimeProvider: SystemTimeProvider) {
    /**
     * Time in millis for when the event block was run.
     */
    private var lastRunTimeMillis = 0L

    /**
     * Time in milliseconds between the execution of throttled () -> Unit blocks.
     */
    private var intervalMillis: Long = 1000

    fun throttle(codeBlock: () -> Unit) {
        val currentTime = systemTimeProvider.currentTimeMillis()
        // Calls inside the interval are dropped, not deferred. After a run at 5000 ms, the next
        // one runs from 6000 ms.
        if (currentTime < lastRunTimeMillis + intervalMillis) {
            return
        }
        lastRunTimeMillis = currentTime
        codeBlock()
    }
}
