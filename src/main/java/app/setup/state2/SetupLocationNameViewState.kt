/*
 * View state whose only flag, isSubmittingData, starts as false.
 */
package app.setup.state2

import app.valranor.contract.ViewState

data class SetupLocationNameViewState(
    val isSubmittingData: Boolean = false
) : ViewState
