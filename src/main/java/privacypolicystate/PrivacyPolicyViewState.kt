package privacypolicystate

import app.valranor.contract.ViewState

/**
 * The ring's privacy policy page: its address once known, and whether the page is loading.
 */
data class PrivacyPolicyViewState(
    val privacyPolicyUrl: String?,
    val isLoading: Boolean
) : ViewState
