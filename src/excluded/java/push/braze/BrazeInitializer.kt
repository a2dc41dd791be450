/*
 * Sets up the Braze SDK as an AppVersionReportTask. It registers Braze's own lifecycle listener
 * and builds a config with Firebase Cloud Messaging registration and automatic push deep link
 * handling. It installs a custom notification factory and then configures Braze with the built
 * config. The factory is also registered as a lifecycle callback, so it can tell whether an
 * activity is resumed when a push is turned into a notification.
 */
package push.braze

import android.content.Context
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.plumewifi.plume.R
import app.braze.BrazePropertiesProvider
import app.braze.config.BrazeConfigProvider
import app.startup.AppVersionReportTask

class BrazeInitializer(
    private val context: Context,
    private val brazeFirebaseMessagingSenderIdProvider: BrazeConfigProvider,
    private val activityLifecycleRegistrar: BrazePropertiesProvider,
    private val pushNotificationListener: Lazy<PushNotificationListener>
) : AppVersionReportTask {

    override fun initialize() {
        // The registrar takes lifecycle callbacks, and Braze's own listener is registered before
        // the custom factory below.
        activityLifecycleRegistrar.register(BrazeActivityLifecycleCallbackListener())
        // The sender ID comes from the injected provider and the custom endpoint comes from a
        // string resource.
        val config = BrazeConfig.Builder()
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setFirebaseCloudMessagingSenderIdKey(brazeFirebaseMessagingSenderIdProvider.getSenderId())
            .setCustomEndpoint(context.getString(R.string.com_appboy_firebase_cloud_custom_endpoint))
            .setHandlePushDeepLinksAutomatically(true)
            .build()
        // One factory instance goes to the registrar and to Braze, so the resumed flag it keeps is
        // the same flag it reads when building notifications. The lazy listener is resolved here.
        val notificationFactory = ForegroundNotificationFactory(pushNotificationListener.value)
            .also(activityLifecycleRegistrar::register)
        Braze.setCustomBrazeNotificationFactory(notificationFactory)
        Braze.configure(context, config)
    }
}
