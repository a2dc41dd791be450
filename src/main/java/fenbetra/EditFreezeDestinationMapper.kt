/*
 * Turns presentation destinations into navigation destinations for the freeze schedule screens.
 * map chooses by type. Edit-schedule destinations have their args converted by the SyraVo mapper
 * and are wrapped in EditInternetSyraVoDestination. Scheduled-freeze destinations have their
 * subject id converted and are wrapped in FreezeSubjectDetailsDestination. Every other destination
 * is passed to the global mapper. The nested classes hold the converted UI model until navigate is
 * called, and then fire the matching action through navigateSafe.
 */
package fenbetra

import androidx.navigation.NavController
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestination
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.galdenix.wifi.ui.freeze.schedule.EditInternetSyraVoArgsUiModel
import com.galdenix.wifi.ui.freeze.schedule.SyraVoArgsMapper
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.freeze4.ActionToEditScheduleInternetFreezeFragment
import app.freeze4.ActionToScheduledInternetFreezeFragmentAlt
import freeze.edit.EditInternetSyraVoDestination as EditInternetSyraVoPresentationDestination
import app.freeze6.FreezeSubjectIdToUiMapper
import app.common.navigation.PresentationDestination
import app.router.navigateSafe

class EditFreezeDestinationMapper(
    val internetSyraVoArgsPresentationToUiMapper: SyraVoArgsMapper,
    val freezeSubjectIdPresentationToUiMapper: FreezeSubjectIdToUiMapper,
    val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * Any destination outside the two freeze cases falls through to globalDestinationMapper, so
     * the result type comes from that mapper.
     */
    override fun map(presentationDestination: PresentationDestination) =
        when (presentationDestination) {
            is EditInternetSyraVoPresentationDestination -> {
                EditInternetSyraVoDestination(
                    internetSyraVoArgsPresentationToUiMapper.map(presentationDestination.editScheduleInternetFreezeArgs)
                )
            }
            is FreezeCardDestination.ScheduledFreezeDestination -> {
                FreezeSubjectDetailsDestination(
                    freezeSubjectIdPresentationToUiMapper.map(presentationDestination.freezeSubject)
                )
            }
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * The field is named freezeSubjectId, but it holds the edit-schedule args UI model that is
     * passed to the action.
     */
    class EditInternetSyraVoDestination(
        val freezeSubjectId: EditInternetSyraVoArgsUiModel
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                ActionToEditScheduleInternetFreezeFragment(freezeSubjectId)
            )
        }
    }

    class FreezeSubjectDetailsDestination(
        val freezeSubject: FreezeSubjectIdUiModel
    ) : NavigationDestination {

        /**
         * This uses the Alt action, while FreezeSubjectIdDestinationMapper maps the same
         * presentation destination to ActionToScheduledInternetFreezeFragment.
         */
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                ActionToScheduledInternetFreezeFragmentAlt(freezeSubject)
            )
        }
    }
}
