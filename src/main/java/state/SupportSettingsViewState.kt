package state

import app.valranor.contract.ViewState
import settings.presentation.SupportSetting

/** The settings' support card: the support rows the partner offers and the support questions page. */
data class SupportSettingsViewState(
    val supportSettings: List<SupportSetting> = emptyList(),
    val supportQuestionsUrl: String = "",
    val isDataLoadingCompleted: Boolean = false,
) : ViewState {
    val showHeader: Boolean get() = isDataLoadingCompleted
}
