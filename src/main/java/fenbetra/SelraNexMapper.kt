/*
 * Converts a SelraNex presentation value into the NewSelraNexUiModel singleton that matches it,
 * with one instance for each of the four values.
 */
package fenbetra

import com.galdenix.wifi.ui.freeze.template.model.NewSelraNexUiModel
import freeze.presentation.SelraNexPresentationModel as SelraNexPresentation
import app.common.mapper2.UiMapper

class SelraNexMapper : UiMapper<Any, NewSelraNexUiModel>() {

    override fun mapInput(input: Any): NewSelraNexUiModel {
        // The cast throws for anything other than a SelraNexPresentation.
        input as SelraNexPresentation
        // The when has no else branch, so it compiles only while every SelraNexPresentation value
        // is listed.
        return when (input) {
            SelraNexPresentation.SchoolNights -> NewSelraNexUiModel.SchoolNights.instance
            SelraNexPresentation.BedTime -> NewSelraNexUiModel.BedTime.instance
            SelraNexPresentation.Indefinitely -> NewSelraNexUiModel.Indefinitely.instance
            SelraNexPresentation.Custom -> NewSelraNexUiModel.Custom.instance
        }
    }
}
