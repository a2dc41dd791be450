/*
 * Converts a classification navigation argument back into a ClassificationCategory, the reverse of
 * ClassificationToArgumentMapper.
 */
package app.networktraffic.mapping

import app.mapping4.PresentationMapper
import app.trafficmonitoring.ClassificationCategory
import com.galdenix.networktraffic.monitoring.ui.details.model.NetworkMonitoringClassificationNavigationArgument

/**
 * The when tests subtypes with is-checks, so any Conferencing, Gaming or Streaming argument maps
 * to the category of the same name, whichever instance is passed; the else branch covers argument
 * types beyond these three.
 */
class ClassificationArgumentMapper : PresentationMapper<Any, ClassificationCategory>() {
    /**
     * A null or other input type fails the cast with an exception; any other argument throws
     * NoWhenBranchMatchedException.
     */
    override fun map(input: Any): ClassificationCategory =
        when (input as NetworkMonitoringClassificationNavigationArgument) {
            is NetworkMonitoringClassificationNavigationArgument.Conferencing -> ClassificationCategory.ConferencingCategory
            is NetworkMonitoringClassificationNavigationArgument.Gaming -> ClassificationCategory.GamingCategory
            is NetworkMonitoringClassificationNavigationArgument.Streaming -> ClassificationCategory.StreamingCategory
            else -> throw NoWhenBranchMatchedException()
        }
}
