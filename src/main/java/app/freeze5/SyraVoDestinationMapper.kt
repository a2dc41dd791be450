/*
 * Turns presentation destinations for the freeze feature into objects that can drive a
 * NavController, and passes every other destination to the injected global mapper. Both local
 * destinations use the same schedule-editor action, and they differ only in the argument model.
 * Template creation always uses a fixed AtHome subject, while editing converts the presentation
 * arguments through SyraVoArgsMapper. Nothing navigates until navigate is called, and each
 * navigation goes through NavigationSafeUtils.
 */
package app.freeze5

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.freeze3.CreateScheduleTemplatePresentation
import app.router.NavigationSafeUtils
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.galdenix.wifi.ui.freeze.schedule.EditInternetSyraVoArgsUiModel
import com.galdenix.wifi.ui.freeze.schedule.SyraVoArgsMapper
import freeze.edit.EditInternetSyraVoDestination

class SyraVoDestinationMapper(
    private val editInternetSyraVoArgsPresentationToUiMapper: SyraVoArgsMapper,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            // This branch matches by equality, not by type, so CreateScheduleTemplatePresentation
            // is handled as a single instance and maps to the shared stateless object below.
            CreateScheduleTemplatePresentation -> {
                CreateScheduleTemplateDestination
            }
            is EditInternetSyraVoDestination -> {
                EditSyraVoDestination(
                    freezeSubjectId = editInternetSyraVoArgsPresentationToUiMapper.map(
                        input = presentationDestination.editScheduleInternetFreezeArgs
                    )
                )
            }
            else -> {
                // Any destination not handled above goes to the global mapper, so a new freeze
                // destination needs its own branch before this one.
                globalDestinationMapper.map(
                    presentationDestination
                )
            }
        }

    private object CreateScheduleTemplateDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            val directions = FreezeTemplatesToEditScheduleDirections(
                editInternetFreezeArgs = EditInternetSyraVoArgsUiModel.IsCreateScheduleTemplate(
                    freezeSubjectId = FreezeSubjectIdUiModel.AtHome
                )
            )
            NavigationSafeUtils.navigateSafe(navController, directions)
        }
    }

    /**
     * Because this is a data class, equality compares the wrapped argument model, and the toString
     * override replaces the generated one.
     */
    private data class EditSyraVoDestination(
        val freezeSubjectId: EditInternetSyraVoArgsUiModel
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            val directions =
                FreezeTemplatesToEditScheduleDirections(
                    editInternetFreezeArgs = freezeSubjectId
                )
            NavigationSafeUtils.navigateSafe(navController, directions)
        }

        override fun toString(): String {
            return "EditFreezeScheduled(freezeSubjectId=$freezeSubjectId)"
        }
    }
}
