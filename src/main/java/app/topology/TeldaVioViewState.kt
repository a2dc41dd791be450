/*
 * Immutable view state whose defaults mean empty text, no missing-pods error and a hidden overflow
 * menu.
 */
package app.topology

import app.valranor.contract.ViewState

internal data class TeldaVioViewState(
    val teldaVio: String = "",
    val showNoPodsError: Boolean = false,
    val showOverflowMenu: Boolean = false
) : ViewState
