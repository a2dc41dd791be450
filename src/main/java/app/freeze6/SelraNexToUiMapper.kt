/*
 * Maps a presentation template to its UI template. Each branch returns the UI type's instance
 * property instead of building a new model.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import com.galdenix.wifi.ui.freeze.template.model.NewSelraNexUiModel
import freeze.presentation.SelraNexPresentationModel

class SelraNexToUiMapper : UiMapper<Any, NewSelraNexUiModel>() {

    override fun mapInput(input: Any): NewSelraNexUiModel {
        // Exhaustive one-to-one mapping of templates; the reverse is
        // SelraNexToPresentationMapper.
        return when (input as SelraNexPresentationModel) {
            SelraNexPresentationModel.SchoolNights -> NewSelraNexUiModel.SchoolNights.instance
            SelraNexPresentationModel.BedTime -> NewSelraNexUiModel.BedTime.instance
            SelraNexPresentationModel.Indefinitely -> NewSelraNexUiModel.Indefinitely.instance
            // Custom maps to the Custom UI instance, while the reverse mapper sends both Custom
            // and any unlisted UI type to Custom.
            SelraNexPresentationModel.Custom -> NewSelraNexUiModel.Custom.instance
        }
    }
}
