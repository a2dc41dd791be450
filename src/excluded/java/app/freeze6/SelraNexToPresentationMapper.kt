package app.freeze6

import app.domain.base.PresentationMapper
import com.galdenix.wifi.ui.freeze.template.model.NewSelraNexUiModel
import freeze.presentation.SelraNexPresentationModel

class SelraNexToPresentationMapper : PresentationMapper() {

    override fun mapInternal(input: Any): Any {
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
