/*
 * Produces the prioritize title for a category by inserting the category's localized template name
 * into a prioritize format string.
 */
package app.networktraffic.mapping

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.trafficmonitoring.ClassificationCategory
import com.plumewifi.plume.R

class PrioritizeTemplateNameMapper(
    private val resources: Resources,
) : UiMapper<Any, Any>() {

    override fun mapInput(input: Any): Any {
        val classification = (input as ClassificationCategory)
        // There is no else branch, so a new category has to be added here before the when
        // compiles.
        val nameId = when (classification) {
            is ClassificationCategory.ConferencingCategory -> R.string.network_traffic_monitoring_template_conferencing_title
            is ClassificationCategory.GamingCategory -> R.string.network_traffic_monitoring_template_gaming_title
            is ClassificationCategory.StreamingCategory -> R.string.network_traffic_monitoring_template_streaming_title
        }
        return formatPrioritizeTitle(templateNameResourceId = nameId)
    }

    /**
     * Two lookups run in order: the name resource first, then the format resource with that name
     * as its argument.
     */
    private fun formatPrioritizeTitle(templateNameResourceId: Int): String {
        val name = resources.getString(templateNameResourceId)
        return resources.getString(R.string.network_traffic_monitoring_template_prioritize, name)
    }
}
