/*
 * Wraps Braze's notification factory so that each created notification is first reported to a
 * PushNotificationListener, together with whether an activity is currently resumed. Braze then
 * builds the notification as usual. The resumed flag is updated only by this class's own lifecycle
 * callbacks, so it stays false unless the instance is registered for them.
 */
package push.braze

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.os.Bundle
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationFactory

class ForegroundNotificationFactory(
    private val pushNotificationListener: PushNotificationListener
) : BrazeNotificationFactory(), Application.ActivityLifecycleCallbacks {

    /**
     * Starts false, becomes true on resume and false on pause. No other callback changes it.
     */
    var isActivityResumed = false

    override fun createNotification(payload: BrazeNotificationPayload): Notification? {
        // A missing title is reported as an empty string. The listener is called before the
        // notification is built, whatever super returns.
        pushNotificationListener.onNotificationCreated(payload.titleText.orEmpty(), isActivityResumed)
        return super.createNotification(payload)
    }

    override fun onActivityResumed(activity: Activity) {
        isActivityResumed = true
    }

    override fun onActivityPaused(activity: Activity) {
        isActivityResumed = false
    }

    /**
     * Only resume and pause matter for the flag, so the remaining callbacks are left empty.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
