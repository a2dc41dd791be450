/*
 * Runs a navigation destination and catches any IllegalArgumentException from it. The failure is
 * reported to analytics and logged instead of crashing the app; other exception types still
 * propagate.
 */
package app.common.destination

import androidx.navigation.NavController
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.logger.getGlobalLogger
import app.logging2.ReportLogEntry

fun NavigationDestination.navigateSafely(tag: String, navController: NavController) {
    try {
        navigate(navController)
    } catch (e: IllegalArgumentException) {
        // Report and log the failed navigation instead of letting it crash the app.
        val destinationClassName = this::class.simpleName.orEmpty()
        // The tag is sent as the origin and the destination's simple class name as the target.
        // orEmpty turns a missing name into an empty string.
        globalAnalyticsReporter().report(
            IllegalNavigationAttemptAnalyticsEvent(
                tag,
                destinationClassName,
            )
        )
        // The log is written at info level with the exception attached, and nothing is rethrown.
        getGlobalLogger().i(
            ReportLogEntry.Factory.create(
                tag,
                "Multiple navigation attempts for $destinationClassName! Exception: $e"
            ),
            e
        )
    }
}
