/*
 * View state for the home logo; every field defaults to false or empty.
 */
package home.logo

import app.valranor.contract.ViewState

internal data class HomeLogoViewState(
    val isLocalResource: Boolean = false,
    val partnerUrl: String = "",
    val isCacheRefreshNeeded: Boolean = false
) : ViewState
