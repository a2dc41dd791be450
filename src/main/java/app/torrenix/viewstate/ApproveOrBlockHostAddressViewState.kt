/*
 * Immutable view state holding only a loading flag, which defaults to false.
 */
package app.torrenix.viewstate

import app.valranor.contract.ViewState

data class ApproveOrBlockHostAddressViewState(val isLoading: Boolean = false) : ViewState
