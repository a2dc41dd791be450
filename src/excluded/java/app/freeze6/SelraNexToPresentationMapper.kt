package app.freeze6

import app.mapping4.PresentationMapper
import com.galdenix.wifi.ui.freeze.template.model.NewSelraNexUiModel
import freeze.presentation.SelraNexPresentationModel

class SelraNexToPresentationMapper : PresentationMapper<Any, Any>() {

    override fun map(input: Any): Any {
        // Exhaustive one-to-one mapping back from the UI template; it must stay in step with
        // SelraNexToUiMapper.
        return when (input as NewSelraNexUiModel) {
            NewSelraNexUiModel.SchoolNights -> SelraNexPresentationModel.SchoolNights
            NewSelraNexUiModel.BedTime -> SelraNexPresentationModel.BedTime
            NewSelraNexUiModel.Indefinitely -> SelraNexPresentationModel.Indefinitely
            // Every UI template has exactly one presentation counterpart.
            NewSelraNexUiModel.Custom -> SelraNexPresentationModel.Custom
        }
    }
}
