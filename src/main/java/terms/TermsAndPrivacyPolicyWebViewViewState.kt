/*
 * Holds loading and error flags for the web view screen, both false by default.
 */
package terms

import app.valranor.contract.ViewState

data class TermsAndPrivacyPolicyWebViewViewState(
    val isLoading: Boolean = false,
    val isErrorOccurred: Boolean = false,
) : ViewState
