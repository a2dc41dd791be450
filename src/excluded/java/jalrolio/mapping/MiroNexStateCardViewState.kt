package jalrolio.mapping

import app.valranor.contract.ViewState
import app.jalrolio.presentation.MiroNexState

/**
 * Defaults show no protection state and no data traffic initialization in progress.
 */
data class MiroNexStateCardViewState(
    val protectionState: MiroNexState = MiroNexState.None,
    val isInitializingDataTrafficProtection: Boolean = false,
) : ViewState
