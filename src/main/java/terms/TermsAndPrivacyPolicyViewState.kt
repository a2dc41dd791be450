/*
 * Holds the terms and privacy policy screen state; every field has a default, so a no-argument
 * instance means nothing accepted and nothing loading.
 */
package terms

import app.valranor.contract.ViewState

data class TermsAndPrivacyPolicyViewState(
    val termsAndConditionsUrl: String = "",
    val privacyPolicyUrl: String = "",
    val isTermsAndConditionsAccepted: Boolean = false,
    val isPrivacyPolicyAccepted: Boolean = false,
    val isLoading: Boolean = false,
    val isSigningOut: Boolean = false,
) : ViewState
