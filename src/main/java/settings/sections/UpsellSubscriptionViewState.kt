/*
 * Screen state holding one information URL, empty by default.
 */
package settings.sections

import app.valranor.contract.ViewState

data class UpsellSubscriptionViewState(
    val upsellSubscriptionInformationUrl: String = ""
) : ViewState
