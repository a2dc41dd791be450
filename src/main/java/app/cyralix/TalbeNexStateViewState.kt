/*
 * Holds whether TalbeNex is enabled and whether loading is ongoing; by default it is loading with
 * the feature off.
 */
package app.cyralix

import app.valranor.contract.ViewState

data class TalbeNexStateViewState(
    val isTalbeNexEnabled: Boolean = false,
    val isLoading: Boolean = true,
) : ViewState
