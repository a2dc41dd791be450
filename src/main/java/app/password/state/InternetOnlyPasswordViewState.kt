/*
 * Immutable internet-only password screen state: key, password, expiry (unlimited by default),
 * display flag, sync status and loading flag.
 */
package app.password.state

import app.valranor.contract.ViewState
import app.state3.Expiration
import app.state3.SyncState

data class InternetOnlyPasswordViewState(
    val keyId: Int = 0,
    val password: String = "",
    val passwordExpiryDate: Expiration = Expiration.Unlimited,
    val isRenderPassword: Boolean = false,
    val appBarModel: SyncState = SyncState.Idle.INSTANCE,
    val isLoading: Boolean = false,
): ViewState
