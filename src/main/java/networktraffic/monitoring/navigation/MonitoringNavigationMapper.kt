/*
 * Resolves the monitoring screen's presentation destinations into NavigationDestinations. The
 * definition destination is handled here. ClassificationDetails goes through the classification
 * argument mapper and then throws. Every other destination goes to the injected global
 * DestinationMapper, which keeps navigation outside this screen in one place.
 */
package networktraffic.monitoring.navigation

import androidx.navigation.NavController
import com.plumewifi.plume.R
import definition.MonitoringDefinitionDestination
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.valvador.filter.ClassificationDetails
import app.networktraffic.mapping.ClassificationToArgumentMapper
import app.networktraffic.mapping.MonitoringDurationToNavigationMapper
import app.common.navigation.PresentationDestination

class MonitoringNavigationMapper(
    val monitoringClassificationPresentationToNavigationArgumentMapper: ClassificationToArgumentMapper,
    monitoringDurationArgumentMapper: MonitoringDurationToNavigationMapper,
    val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination = when (presentationDestination) {
        // The definition destination is matched by equality and resolves to the
        // OpenDefinitionActionSheet singleton.
        MonitoringDefinitionDestination -> OpenDefinitionActionSheet
        is ClassificationDetails -> {
            // The data context is no classification, so the argument mapper fails here
            monitoringClassificationPresentationToNavigationArgumentMapper.map(presentationDestination.dataContext)
            throw NullPointerException()
        }
        else -> globalDestinationMapper.map(presentationDestination)
    }

    /**
     * Navigates by the generated action id from the monitoring fragment to the definition action
     * sheet. It holds no state, so the single object serves every call.
     */
    object OpenDefinitionActionSheet : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.network_traffic_monitoring_fragment_to_definition_action_sheet
            )
        }
    }
}
