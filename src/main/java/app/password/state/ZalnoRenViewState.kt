/*
 * Immutable screen state holding a key, a write status that starts open, and a loading flag.
 */
package app.password.state

import app.valranor.contract.ViewState
import app.state3.WriteState

data class ZalnoRenViewState(
    val keyId: Int = 0,
    val appBarModel: WriteState = WriteState.Open.INSTANCE,
    val isLoading: Boolean = false,
): ViewState
