/*
 * Support settings screen state; by default the list and URL are empty and the label is hidden.
 */
package settings.sections

import app.valranor.contract.ViewState
import settings.presentation.SupportSetting

data class SupportSettingsViewState(
    val supportSettings: List<SupportSetting> = listOf(),
    val supportQuestionsUrl: String = "",
    val isLabelVisible: Boolean = false
) : ViewState
