/*
 * Maps each monitoring category to a fixed lowercase name for analytics.
 */
package monitoringmapper

import app.common.mapper2.UiMapper
import app.monitoring.model.MonitoringCategory

/** The category's name as analytics reports it. */
class MonitoringCategoryUiToNameStringMapper : UiMapper<MonitoringCategory, String>() {
    /**
     * With no else branch, a new MonitoringCategory subtype won't compile until it gets a name
     * here.
     */
    override fun mapInput(input: MonitoringCategory): String = when (input) {
        is MonitoringCategory.Conferencing -> "conferencing"
        is MonitoringCategory.Gaming -> "gaming"
        is MonitoringCategory.Streaming -> "streaming"
    }
}
