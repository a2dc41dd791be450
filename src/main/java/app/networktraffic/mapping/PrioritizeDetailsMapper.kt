/*
 * Chooses the prioritize banner for a category card from MapperInput. An error state takes
 * precedence, a requested prioritization gives a category-specific item, and otherwise the empty
 * item is returned. Titles come from getClassificationTitle and subtitles from string resources.
 */
package app.networktraffic.mapping

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.monitoring.model.MonitoringSummaryItem
import app.trafficmonitoring.ClassificationCategory
import com.plumewifi.plume.R

class PrioritizeDetailsMapper(
    private val resources: Resources
) : UiMapper<Any, Any>() {

    override fun mapInput(input: Any): Any {
        val state = (input as MapperInput)
        // When neither flag is set, the result is EmptySummaryItem whatever the category.
        return when {
            // This case is checked first, so an input with both isPrioritizationError and
            // shouldPrioritize set to true still yields Error and never a category item.
            state.isPrioritizationError -> {
                val categoryTitle = getClassificationTitle(state.categoryClassification)
                val subHeader =
                    resources.getString(R.string.network_traffic_monitoring_details_prioritize_error_subtitle)
                // Error carries the category title, so the error banner still names the category
                // it belongs to.
                MonitoringSummaryItem.Error(categoryTitle, subHeader)
            }

            // The three category branches share the same subtitle string and differ only in the
            // title and the MonitoringSummaryItem subtype.
            state.shouldPrioritize -> when (state.categoryClassification) {
                ClassificationCategory.ConferencingCategory -> {
                    val categoryTitle = getClassificationTitle(state.categoryClassification)
                    val subHeader = resources.getString(
                        R.string.network_traffic_monitoring_details_prioritize_subtitle
                    )
                    MonitoringSummaryItem.Conferencing(categoryTitle, subHeader)
                }

                ClassificationCategory.GamingCategory -> {
                    val categoryTitle = getClassificationTitle(state.categoryClassification)
                    val subHeader = resources.getString(
                        R.string.network_traffic_monitoring_details_prioritize_subtitle
                    )
                    MonitoringSummaryItem.Gaming(categoryTitle, subHeader)
                }

                ClassificationCategory.StreamingCategory -> {
                    val categoryTitle = getClassificationTitle(state.categoryClassification)
                    val subHeader = resources.getString(
                        R.string.network_traffic_monitoring_details_prioritize_subtitle
                    )
                    MonitoringSummaryItem.Streaming(categoryTitle, subHeader)
                }
            }

            else -> MonitoringSummaryItem.EmptySummaryItem
        }
    }

    /**
     * Maps each category to its template title resource; PrioritizeTemplateNameMapper uses the
     * same three resources.
     */
    private fun getClassificationTitle(classificationCategory: ClassificationCategory): String = resources.getString(
        when (classificationCategory) {
            ClassificationCategory.ConferencingCategory -> R.string.network_traffic_monitoring_template_conferencing_title
            ClassificationCategory.GamingCategory -> R.string.network_traffic_monitoring_template_gaming_title
            ClassificationCategory.StreamingCategory -> R.string.network_traffic_monitoring_template_streaming_title
        }
    )
}
