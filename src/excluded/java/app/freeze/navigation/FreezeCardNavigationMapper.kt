/*
 * Turns presentation destinations into navigation destinations. A scheduled-freeze destination
 * becomes a FreezeSubjectDestination carrying the subject converted to its UI model. Every other
 * destination is passed to the injected global mapper. Navigation itself happens later, when the
 * caller invokes navigate on the returned object.
 */
package app.freeze.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.freeze6.FreezeSubjectIdToUiMapper
import androidx.navigation.NavDirections
import app.navigation.mapper.PresentationNavigationMapper
import app.router.NavigationSafeUtils
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestination
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel

class FreezeCardNavigationMapper(
    private val freezeSubjectIdPresentationToUiMapper: FreezeSubjectIdToUiMapper,
    private val globalDestinationMapper: DestinationMapper
) : PresentationNavigationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is FreezeCardDestination.ScheduledFreezeDestination -> {
                // The freeze subject is mapped to its UI model here, at mapping time, so the
                // destination object holds only the UI model it will pass as the navigation
                // argument.
                FreezeSubjectDestination(
                    freezeSubjectIdPresentationToUiMapper.map(
                        presentationDestination.freezeSubject
                    )
                )
            }

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Holds the subject until navigate is called.
     */
    class FreezeSubjectDestination(private val freezeSubject: FreezeSubjectIdUiModel) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            // Goes through navigateSafe with the global action, so the scheduled internet freeze
            // screen can be reached from whatever screen currently holds the controller.
            NavigationSafeUtils.navigateSafe(navController,
                NavDirections.globalActionToScheduledInternetFreezeFragment(freezeSubject)
            )
        }
    }
}
