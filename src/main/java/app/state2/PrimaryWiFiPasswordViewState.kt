/*
 * Password list screen state, starting with no items and loading.
 */
package app.state2

import app.valranor.contract.ViewState
import passwordlist.ListItemModel

data class PrimaryWiFiPasswordViewState(
    val passwords: Collection<ListItemModel> = listOf(),
    val isLoading: Boolean = true
) : ViewState
