/*
 * Maps presentation destinations for the employee lookup screen to navigation destinations,
 * handling only the RennoNex case itself and handing every other destination to the injected
 * global mapper.
 */
package app.employee

import androidx.navigation.NavController
import com.galdenix.flex.presentation.employeelookup.EmployeeLookupDestination
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination

class EmployeeDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // The url is copied from the presentation destination, and navigate later wraps it in an
        // EmployeeLookupToRennoNex action.
        return when (presentationDestination) {
            is EmployeeLookupDestination.RennoNex -> RennoNex(presentationDestination.url)
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    data class RennoNex(
        val url: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(EmployeeLookupToRennoNex(url))
        }
    }
}
