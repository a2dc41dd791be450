/*
 * Passes activity lifecycle callbacks to the injected Application, so a caller can hook every
 * activity's lifecycle events through this provider.
 */
package app.braze

import android.app.Application
import javax.inject.Inject

class ActivityLifecycleCallbacksRegistrar @Inject constructor(
    private val application: Application
) : BrazePropertiesProvider {
    override fun register(activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }
}
