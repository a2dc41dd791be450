/*
 * Logs each overridden fragment lifecycle callback as one report entry through the given Logger2.
 * Each override passes the fragment and the callback's name to logLifecycleEvent, which builds the
 * message and logs it under the fixed title "Fragment Lifecycle Callbacks". Callbacks that are not
 * overridden here, such as attach, view creation or detach, produce no entry.
 */
package app.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.logging2.ReportLogEntry
import app.tracing.Logger2

/**
 * Writes one log entry for each lifecycle callback of the main activity's fragments, the way
 * ActivityLifecycleLogger does for activities.
 */
class MainActivityLogger(
    private val logger: Logger2
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * The message reads as " FragmentClassName :: event", with a leading space.
     */
    private fun logLifecycleEvent(fragment: Fragment, event: String) {
        // For a resumed fragment of class HomeFragment, the message is " HomeFragment ::
        // onFragmentResumed". For an anonymous class, simpleName is empty.
        logger.log(
            ReportLogEntry.Factory.create(
                "Fragment Lifecycle Callbacks",
                StringBuilder()
                    .append(' ')
                    .append(fragment.javaClass.simpleName)
                    .append(" :: ")
                    .append(event)
                    .toString()
            )
        )
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        logLifecycleEvent(f, "onFragmentCreated")
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, "onFragmentStarted")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, "onFragmentResumed")
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, "onFragmentPaused")
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, "onFragmentStopped")
    }

    /**
     * Only the callback's name is logged; the outState bundle is not included.
     */
    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        logLifecycleEvent(f, "onFragmentSaveInstanceState")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, "onFragmentDestroyed")
    }
}
