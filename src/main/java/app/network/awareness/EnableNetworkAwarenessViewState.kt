/*
 * Screen state for enabling network awareness; loading is off by default.
 */
package app.network.awareness

import app.valranor.contract.ViewState

data class EnableNetworkAwarenessViewState(val isLoading: Boolean = false) : ViewState
