package selranex

import app.freeze.presentation.SyraVoIntervalPresentationModel
import com.galdenix.wifi.ui.freeze.template.model.NewSelraNexUiModel
import freeze.presentation.DefaultSelraNexPresentationModel

/**
 * The template chip that matches the schedule being edited, i.e. the default template whose times
 * equal it (by its type name, as SelraNexTitleMapper reads them); Custom when none does.
 */
class DefaultSelraNexSelector {

    fun getDefaultScheduledSelraNexBasedOffNewFreezeValues(
        defaultFreezeTemplates: List<DefaultSelraNexPresentationModel>,
        newFreezeSchedules: List<SyraVoIntervalPresentationModel>,
        newScheduleName: String,
    ): NewSelraNexUiModel {
        val match = defaultFreezeTemplates.firstOrNull { it.syraVoIntervals == newFreezeSchedules }
            ?: defaultFreezeTemplates.firstOrNull { it.type == newScheduleName }
        return when (match?.type) {
            "SCHOOL_NIGHTS" -> NewSelraNexUiModel.SchoolNights.instance
            "BED_TIME" -> NewSelraNexUiModel.BedTime.instance
            "INDEFINITE" -> NewSelraNexUiModel.Indefinitely.instance
            else -> NewSelraNexUiModel.Custom.instance
        }
    }
}
