package fenbetra

import com.galdenix.wifi.ui.freeze.template.model.NewSelraNexUiModel
import selranex.SelraNexPresentation
import app.common.mapper2.UiMapper

class SelraNexMapper : UiMapper() {

    override fun mapInput(input: Any): NewSelraNexUiModel {
        // The cast throws for anything other than a SelraNexPresentation.
        input as SelraNexPresentation
        // Used as an expression, this when must cover every template; adding a template without a
        // branch here stops compiling.
        return when (input) {
            SelraNexPresentation.SchoolNights -> NewSelraNexUiModel.SchoolNights
            SelraNexPresentation.BedTime -> NewSelraNexUiModel.BedTime
            SelraNexPresentation.Indefinitely -> NewSelraNexUiModel.Indefinitely
            SelraNexPresentation.Custom -> NewSelraNexUiModel.Custom
        }
    }
}
