/*
 * Assigns the analytics user id and records two user properties, customerId and deployment, on the
 * global reporter. The userId value is sent both as the user id and as customerId.
 */
package app.analytics4

import app.util.map.AnalyticsEvent3 as AnalyticsEvent
import com.galdenix.common.analytics.globalAnalyticsReporter

internal fun trackUserDeployment(userId: String, deployment: String) {
    globalAnalyticsReporter().apply {
        setUserId(userId)
        // User property keys are cut to at most 24 characters
        setUserProperties(
            AnalyticsEvent(
                "customerId".take(24) to userId,
                "deployment".take(24) to deployment
            )
        )
    }
}
