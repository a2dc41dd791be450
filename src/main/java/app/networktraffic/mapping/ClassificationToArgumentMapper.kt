/*
 * Turns a ClassificationCategory into the shared INSTANCE of the matching Conferencing, Gaming or
 * Streaming navigation argument; ClassificationArgumentMapper performs the opposite mapping.
 */
package app.networktraffic.mapping

import app.common.mapper2.UiMapper
import app.trafficmonitoring.ClassificationCategory
import com.galdenix.networktraffic.monitoring.ui.details.model.NetworkMonitoringClassificationNavigationArgument

class ClassificationToArgumentMapper : UiMapper<Any, NetworkMonitoringClassificationNavigationArgument>() {
    /**
     * The when expression has no else branch, so these three categories must cover every value; an
     * input that is not a ClassificationCategory fails the cast.
     */
    override fun mapInput(input: Any): NetworkMonitoringClassificationNavigationArgument =
        when (input as ClassificationCategory) {
            ClassificationCategory.ConferencingCategory -> NetworkMonitoringClassificationNavigationArgument.Conferencing.INSTANCE
            ClassificationCategory.GamingCategory -> NetworkMonitoringClassificationNavigationArgument.Gaming.INSTANCE
            ClassificationCategory.StreamingCategory -> NetworkMonitoringClassificationNavigationArgument.Streaming.INSTANCE
        }
}
