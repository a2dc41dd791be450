/*
 * Returns true only when a flag is enabled and at least one of two configured strings is
 * non-empty, and reports an analytics event when both are empty.
 */
package app.tracking

import app.analytics.events.MissingConfigurationEvent
import com.galdenix.common.analytics.globalAnalyticsReporter

fun CloudConfigurationAccessor.isConfigured(): Boolean {
    // A disabled flag returns early, so no missing-configuration event is reported.
    if (!isEnabled(DeviceBrabeTecApiToDataMapper)) {
        return false
    }
    val isCallUsNumberConfigured = getString(RemoteAccessProtection).isNotEmpty()
        || getString(LoginRequestApiModel).isNotEmpty()
    if (!isCallUsNumberConfigured) {
        globalAnalyticsReporter().report(MissingConfigurationEvent.MissingCallUsNumberEvent)
    }
    return isCallUsNumberConfigured
}
