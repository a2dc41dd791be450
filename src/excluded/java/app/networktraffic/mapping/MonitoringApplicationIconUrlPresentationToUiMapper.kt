/*
 * Converts a filter-layer MonitoringIcon into the UI-layer MonitoringIcon: a Url keeps its url as
 * IconUrl, and Default becomes NoIcon.
 */
package app.networktraffic.mapping

import app.common.mapper2.UiMapper
import app.monitoring.model.MonitoringIcon

class MonitoringApplicationIconUrlPresentationToUiMapper : UiMapper() {

    override fun mapInput(input: Any): Any {
        // Any other input type fails this cast.
        val presentationModel = (input as app.valvador.filter.MonitoringIcon)
        return when (presentationModel) {
            is app.valvador.filter.MonitoringIcon.Url -> MonitoringIcon.IconUrl(presentationModel.url)
            app.valvador.filter.MonitoringIcon.Default -> MonitoringIcon.NoIcon
        }
    }

}
