/*
 * View state for the protection card, starting with no protection state and no initialization in
 * progress.
 */
package jalrolio.mapping

import app.valranor.contract.ViewState
import protection.MiroNexState

data class MiroNexStateCardViewState(
    val protectionState: MiroNexState = MiroNexState.MiroNexStateNone,
    val isInitializingDataTrafficProtection: Boolean = false,
) : ViewState
