/*
 * Maps only scheduled-freeze presentation destinations by itself. It converts the freeze subject
 * to its UI model and wraps it in FreezeSubjectDestination, and it delegates every other
 * destination to the global mapper. The wrapper later navigates with
 * ActionToScheduledInternetFreezeFragment through navigateSafe.
 */
package fenbetra

import androidx.navigation.NavController
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestination
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.freeze4.ActionToScheduledInternetFreezeFragment
import app.freeze6.FreezeSubjectIdToUiMapper
import app.common.navigation.PresentationDestination
import app.router.navigateSafe

class FreezeSubjectIdDestinationMapper(
    val freezeSubjectIdPresentationToUiMapper: FreezeSubjectIdToUiMapper,
    val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * There is no edit-schedule case here, so edit destinations reach the global mapper instead of
     * getting a freeze-specific destination.
     */
    override fun map(presentationDestination: PresentationDestination) =
        if (presentationDestination is FreezeCardDestination.ScheduledFreezeDestination) {
            FreezeSubjectDestination(
                freezeSubjectIdPresentationToUiMapper.map(presentationDestination.freezeSubject)
            )
        } else {
            globalDestinationMapper.map(presentationDestination)
        }

    class FreezeSubjectDestination(
        val freezeSubject: FreezeSubjectIdUiModel
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                ActionToScheduledInternetFreezeFragment(freezeSubject)
            )
        }
    }
}
