/*
 * Navigation targets for the terms and privacy policy screen: close it, or open a web view given a
 * URL and title.
 */
package com.galdenix.authentication.presentation.termsandconditions

import app.common.navigation.PresentationDestination

internal sealed class TermsAndPrivacyPolicyDestination : PresentationDestination {
    object Dismiss : TermsAndPrivacyPolicyDestination()
    data class TermsAndPrivacyPolicyWebView(
        val url: String,
        val title: String
    ) : TermsAndPrivacyPolicyDestination()
}
