/*
 * Resolves presentation destinations into navigable destinations. It handles the time-limit case
 * itself and passes every other destination to a global mapper. For the time-limit case, it maps
 * the destination's data context into a UI model. It then wraps that model in a destination that,
 * when navigated, opens the time-limit bottom sheet through NavigationSafeUtils.
 */
package app.midano.destination

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.mode.MidaNoTimeLimit
import app.midano.mapper.MidaNoTimeLimitDataContextUiMapper
import app.router.NavigationSafeUtils
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitDataContextUiModel
import networktraffic.priority.ui.NavigateToTimeLimitBottomSheet

class MidaNoTimeLimitDestinationMapper(
    private val midaNoTimeLimitDataContextUiMapper: MidaNoTimeLimitDataContextUiMapper,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    @Suppress("CyclomaticComplexMethod")
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is MidaNoTimeLimit -> TimeLimitSelectorView(
                midaNoTimeLimitDataContextUiMapper.map(
                    presentationDestination.dataContext
                )
            )

            else -> with(globalDestinationMapper) { map(presentationDestination) }
        }
    }

    data class TimeLimitSelectorView(val dataContext: MidaNoTimeLimitDataContextUiModel) :
        NavigationDestination {

        override fun navigate(navController: NavController) {
            // The data context travels as an argument of the navigation action, so the bottom
            // sheet receives the already-mapped UI model.
            NavigationSafeUtils.navigateSafe(navController, NavigateToTimeLimitBottomSheet(dataContext))
        }
    }
}
