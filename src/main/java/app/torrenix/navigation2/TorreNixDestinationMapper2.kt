/*
 * Turns a back request into a destination that hands the chosen data context and time period to
 * the previous screen and then pops, and passes any other destination to the global mapper. The
 * two injected mappers convert the presentation values into the navigation types that the filter
 * result needs.
 */
package app.torrenix.navigation2

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.hostaddress.destination.BackPresentationDestination
import app.ui.mapping.DataContextMapper
import app.ui.mapping.TorreNixTimePeriodUiMapper
import com.galdenix.residential.ui.torrenix.model.GuardEventsFilterNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel

class TorreNixDestinationMapper2(
    private val dataContextToNavigationArgumentPresentationToUiMapper: DataContextMapper,
    private val torreNixTimePeriodUiMapper: TorreNixTimePeriodUiMapper,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is BackPresentationDestination -> {
                // Both casts throw ClassCastException if a mapper returns any other subtype, so
                // the mappers must produce DataContextNavigationArgument and
                // TorreNixTimePeriodUiModel for these inputs.
                BackUiDestination(
                    dataContext = dataContextToNavigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext)
                            as DataContextNavigationArgument,
                    timePeriod = torreNixTimePeriodUiMapper.map(presentationDestination.timePeriod)
                            as TorreNixTimePeriodUiModel
                )
            }
            else -> {
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    data class BackUiDestination(
        private val dataContext: DataContextNavigationArgument,
        private val timePeriod: TorreNixTimePeriodUiModel
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            val args = GuardEventsFilterNavigationArgument(dataContext, timePeriod)
            // The result is stored before navigateUp, so it is already in the previous entry's
            // saved state when that screen resumes; any reader must use the same key. With no
            // previous entry the safe calls skip storing, but navigateUp still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "guardEventFilterNavigationResult",
                args
            )
            navController.navigateUp()
        }
    }
}
