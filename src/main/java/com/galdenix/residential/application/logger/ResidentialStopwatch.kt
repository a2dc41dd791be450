/*
 * Records app-launch timing as TimeEvent entries appended to one shared list, each stamped with
 * the clock time and the milliseconds elapsed since a start time set by recordEvent. endEvent
 * stores a message template and registers activity lifecycle callbacks. Each FragmentActivity
 * created after that also gets recursive fragment callbacks. Every lifecycle step is then recorded
 * by filling the template with the component's class name and a step message. stop unregisters the
 * activity callbacks and clears both templates, and every append is printed to standard output.
 */
package com.galdenix.residential.application.logger

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.tracing.TimeEventLogger
import app.tracing.TimeEventLogger.TimeEvent
import app.tracing.TimeEventLogger.TimeEventTemplate

class ResidentialStopwatch(
    private val application: Application
): TimeEventLogger {
    /**
     * Shared by reference with both trackers; appendEvent adds to it only while holding its lock.
     */
    private val events = mutableListOf<TimeEvent>()
    private val clock: () -> Long = { System.currentTimeMillis() }
    private val activityLifecycleTracker = ActivityLifecycleTracker(events, clock)
    /**
     * Stays 0 until recordEvent, so an earlier event reports an elapsed value equal to the raw
     * clock time.
     */
    private var startOfRequestTimeMillis = 0L

    override fun stop() {
        // Fragment callbacks stay registered on live activities; reset() clears their template, so
        // any later fragment event is dropped instead of recorded.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleTracker)
        activityLifecycleTracker.reset()
    }

    override fun startEvent(eventTemplate: TimeEventTemplate) {
        suspendEvent(startOfRequestTimeMillis, eventTemplate)
    }
    /**
     * The parameter shadows the property; it is pushed into both trackers and then saved for
     * startEvent and withTimingCallback.
     */
    override fun recordEvent(startOfRequestTimeMillis: Long, eventTemplate: TimeEventTemplate) {
        activityLifecycleTracker.start(startOfRequestTimeMillis)
        this.startOfRequestTimeMillis = startOfRequestTimeMillis
        // The start event is stamped with the start time itself
        appendEvent(
            events = events,
            startOfRequestTimeMillis = startOfRequestTimeMillis,
            eventTemplate = eventTemplate,
            clock = { startOfRequestTimeMillis }
        )
    }
    override fun endEvent(eventTemplate: TimeEventTemplate) {
        activityLifecycleTracker.suspend(eventTemplate)
        application.registerActivityLifecycleCallbacks(activityLifecycleTracker)
    }

    /**
     * The before event is recorded at once. The returned function runs execute and records the
     * after event only after its first call returns, so later calls and a call that throws add
     * nothing.
     */
    override fun <RESULT> withTimingCallback(
        beforeEventTemplate: TimeEventTemplate,
        afterEventTemplate: TimeEventTemplate,
        execute: (RESULT) -> Unit
    ): (RESULT) -> Unit {
        var isFirstCall = true
        suspendEvent(this.startOfRequestTimeMillis, beforeEventTemplate)
        return { result ->
            execute(result)
            if (isFirstCall) {
                isFirstCall = false
                suspendEvent(this.startOfRequestTimeMillis, afterEventTemplate)
            }
        }
    }

    private fun suspendEvent(startOfRequestTimeMillis: Long, eventTemplate: TimeEventTemplate) =
        appendEvent(
            events = events,
            startOfRequestTimeMillis = startOfRequestTimeMillis,
            eventTemplate = eventTemplate,
            clock = clock
        )



    class ActivityLifecycleTracker(
        private val events: MutableList<TimeEvent>,
        private val now: () -> Long
    ) : Application.ActivityLifecycleCallbacks {
        var startOfRequestTimeMillis = 0L
        var eventTemplate: TimeEventTemplate? = null
        val fragmentTracker = FragmentLifecycleTracker(events, now)
        fun reset() {
            eventTemplate = null
            fragmentTracker.reset()
        }
        // Forwards the start time so fragment events measure from the same origin as activity
        // events.
        fun start(startOfRequestTimeMillis: Long) {
            this.startOfRequestTimeMillis = startOfRequestTimeMillis
            fragmentTracker.start(startOfRequestTimeMillis)
        }
        fun suspend(eventTemplate: TimeEventTemplate) {
            this.eventTemplate = eventTemplate
            fragmentTracker.suspend(eventTemplate)
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activity.recordActivityEvent("Activity created")
            (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentTracker, true)
        }
        override fun onActivityStarted(activity: Activity) {
            activity.recordActivityEvent("Activity started")
        }
        override fun onActivityResumed(activity: Activity) {
            activity.recordActivityEvent("Activity resumed")
        }
        override fun onActivityPaused(activity: Activity) {
            activity.recordActivityEvent("Activity paused")
        }
        override fun onActivityStopped(activity: Activity) {
            // The callbacks are added back only in onActivityCreated, so a stopped activity that
            // starts again no longer reports its fragments.
            activity.recordActivityEvent("Activity stopped") {
                (this as? FragmentActivity)?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentTracker)
            }
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit

        private fun Activity.recordActivityEvent(message: String, customFunctionToCall: Activity.() -> Unit = {}) {
            // Throws IllegalArgumentException when no template is set, that is, before endEvent or
            // after reset. With "[%1$s] %2$s", a resumed MainActivity yields "[MainActivity]
            // Activity resumed".
            with(requireNotNull(eventTemplate)) {
                appendEvent(
                    events = events,
                    startOfRequestTimeMillis = startOfRequestTimeMillis,
                    eventTemplate = copy(message =
                        String.format(this.message, this@recordActivityEvent::class.java.simpleName, message)
                    ),
                    clock = now
                )
                // Runs with the activity as receiver, only after the event has been appended.
                customFunctionToCall()
            }
        }
    }

    class FragmentLifecycleTracker(
        private val events: MutableList<TimeEvent>,
        private val now: () -> Long
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        var startOfRequestTimeMillis = 0L
        var eventTemplate: TimeEventTemplate? = null
        fun reset() {
            eventTemplate = null
        }
        fun start(startOfRequestTimeMillis: Long) {
            this.startOfRequestTimeMillis = startOfRequestTimeMillis
        }
        fun suspend(eventTemplate: TimeEventTemplate) {
            this.eventTemplate = eventTemplate
        }

        override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
            fragment.recordFragmentEvent("Fragment created")
        }

        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            fragment.recordFragmentEvent("Fragment resumed")
        }

        override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
            fragment.recordFragmentEvent("Fragment started")
        }

        override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
            fragment.recordFragmentEvent("Fragment paused")
        }

        override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
            fragment.recordFragmentEvent("Fragment stopped")
        }

        private fun Fragment.recordFragmentEvent(message: String) {
            // Skipped when no template is set, since fragment callbacks can outlive stop().
            with(eventTemplate ?: return) {
                appendEvent(
                    events = events,
                    startOfRequestTimeMillis = startOfRequestTimeMillis,
                    eventTemplate = copy(message =
                        String.format(this.message, this@recordFragmentEvent::class.java.simpleName, message)
                    ),
                    clock = now
                )
            }
        }
    }

    companion object {
        fun appendEvent(
            events: MutableList<TimeEvent>,
            startOfRequestTimeMillis: Long,
            eventTemplate: TimeEventTemplate,
            clock: () -> Long
        ) {
            // Elapsed time is now minus start: a start of 1000 and a clock reading of 1250 give
            // 250. recordEvent passes a clock that returns the start itself, so its elapsed value
            // is 0.
            val now = clock()
            val event = TimeEvent(eventTemplate.message, eventTemplate.color, now, now - startOfRequestTimeMillis)
            synchronized(events) {
                events.add(event)
                // Printing inside the lock keeps the output order the same as the list order.
                println("STOPWATCH ${event.message}")
            }
        }
    }
}
