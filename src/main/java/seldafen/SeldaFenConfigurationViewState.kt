package seldafen

import app.valranor.contract.ViewState

/**
 * The advanced set-up configuration screen's state: SeldaFenConfigurationViewModel starts from it and never changes
 * it; the screen's rows only navigate. Its fragment names it SeldaFenConfigurationState.
 */
class SeldaFenConfigurationViewState : ViewState
