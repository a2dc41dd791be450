package gatewayclaim

import app.valranor.contract.ErrorState

/**
 * What the WAN-IP claim check tells its screen (written from the check's view model): no gateway found, or the look-up
 * failed.
 */
sealed class SetupState : ErrorState() {
    object Warning : SetupState()
    object Error : SetupState()
}
