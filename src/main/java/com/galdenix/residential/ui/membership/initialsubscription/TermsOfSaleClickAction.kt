/*
 * Handles a terms-of-sale tap: it reports the tap together with the URL it was built with, then
 * passes that same URL to the fragment's view model through onTermsOfSalesAction.
 */
package com.galdenix.residential.ui.membership.initialsubscription

import com.galdenix.common.analytics.globalAnalyticsReporter
import app.membership.analytics.InitialMembershipEvent

class TermsOfSaleClickAction(
    private val termsUrl: String,
    private val fragment: InitialMembershipSubscriptionFragment
) : () -> Unit {
    override fun invoke() {
        globalAnalyticsReporter().report(
            InitialMembershipEvent.InitialMembershipTapEvent.TermsOfSaleUrlTapEvent(
                termsOfSaleUrl = termsUrl
            )
        )
        fragment.viewModel.onTermsOfSalesAction(
            termsUrl = termsUrl
        )
    }
}
