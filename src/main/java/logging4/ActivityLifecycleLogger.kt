/*
 * Writes a log entry for each activity lifecycle callback once it is registered with an
 * Application. Each callback passes the activity and its callback name to one helper. That helper
 * builds a ReportLogEntry with a fixed first argument, "Activity Lifecycle Callbacks", and hands
 * it to the injected Logger2. Activities are not held, so no state is shared between calls.
 */
package logging4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logging2.ReportLogEntry
import app.tracing.Logger2

class ActivityLifecycleLogger(
    private val logger: Logger2
) : Application.ActivityLifecycleCallbacks {

    /**
     * The message is a leading space, the short class name, " :: " and the event name. For
     * example, an activity named .MainActivity that resumes gives " .MainActivity ::
     * onActivityResumed".
     */
    private fun logLifecycleEvent(activity: Activity, event: String) {
        logger.log(
            ReportLogEntry.Factory.create(
                "Activity Lifecycle Callbacks",
                StringBuilder()
                    .append(' ')
                    .append(activity.componentName.shortClassName)
                    .append(" :: ")
                    .append(event)
                    .toString()
            )
        )
    }

    /**
     * Bundles passed to the callbacks are never inspected, and only the event name is logged.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logLifecycleEvent(activity, "onActivityCreated")
    }

    override fun onActivityDestroyed(activity: Activity) {
        logLifecycleEvent(activity, "onActivityDestroyed")
    }

    override fun onActivityPaused(activity: Activity) {
        logLifecycleEvent(activity, "onActivityPaused")
    }

    override fun onActivityResumed(activity: Activity) {
        logLifecycleEvent(activity, "onActivityResumed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        logLifecycleEvent(activity, "onActivitySaveInstanceState")
    }

    override fun onActivityStarted(activity: Activity) {
        logLifecycleEvent(activity, "onActivityStarted")
    }

    override fun onActivityStopped(activity: Activity) {
        logLifecycleEvent(activity, "onActivityStopped")
    }
}
