/*
 * Maps a UI schedule template to its presentation template. School nights, bed time and
 * indefinitely are matched by type, and any other UI template, including Custom, becomes
 * SelraNexPresentationModel.Custom.
 */
package app.freeze6

import app.mapping4.PresentationMapper
import com.galdenix.wifi.ui.freeze.template.model.NewSelraNexUiModel
import freeze.presentation.SelraNexPresentationModel

class SelraNexToPresentationMapper : PresentationMapper<Any, SelraNexPresentationModel>() {

    /**
     * Matching uses is checks, so a subclass of one of the three listed UI types also maps to that
     * type's template.
     */
    override fun map(input: Any): SelraNexPresentationModel {
        // Exhaustive one-to-one mapping back from the UI template; it must stay in step with
        // SelraNexToUiMapper.
        return when (input as NewSelraNexUiModel) {
            is NewSelraNexUiModel.SchoolNights -> SelraNexPresentationModel.SchoolNights
            is NewSelraNexUiModel.BedTime -> SelraNexPresentationModel.BedTime
            is NewSelraNexUiModel.Indefinitely -> SelraNexPresentationModel.Indefinitely
            else -> SelraNexPresentationModel.Custom
        }
    }
}
