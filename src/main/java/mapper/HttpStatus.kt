package mapper

import com.galdenix.wifi.ui.freeze.template.model.NewSelraNexUiModel
import com.plumewifi.plume.R

/**
 * The chip id of each schedule template, the reverse of NewSyraVoTemplateView.getCheckedTemplate
 * (the template view imports it under this name).
 */
class HttpStatus {

    fun mapTemplateToViewId(template: NewSelraNexUiModel): Int = when (template) {
        is NewSelraNexUiModel.SchoolNights -> R.id.new_schedule_internet_freeze_template_1_chip
        is NewSelraNexUiModel.BedTime -> R.id.new_schedule_internet_freeze_template_2_chip
        is NewSelraNexUiModel.Indefinitely -> R.id.new_schedule_internet_freeze_template_3_chip
        else -> R.id.new_schedule_internet_freeze_template_4_chip
    }
}
