package gatewayclaim

import app.valranor.contract.ErrorState

/** What the WAN-IP claim check's view model tells its screen: no gateway found, or the look-up failed. */
sealed class SetupState : ErrorState() {
    object Warning : SetupState()
    object Error : SetupState()
}
