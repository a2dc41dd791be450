package privacy.settings

import app.valranor.contract.ViewState

/** The Guard settings screen's state: whether the location is in basic mode and whether outside-home protection is on. */
data class TorreNixSettingsViewState(
    val isBasicMode: Boolean,
    val isMiroNexEnabled: Boolean,
) : ViewState
