package com.galdenix.residential.ui.membership.initialsubscription

import app.membership.analytics.InitialMembershipEvent
import com.galdenix.common.analytics.globalAnalyticsReporter

/**
 * Tap on the terms-of-sale link: reports it, then lets the view model open the terms URL.
 */
class TermsLinkClickListener(
    private val termsOfSaleUrl: String,
    private val fragment: InitialMembershipSubscriptionFragment
) : () -> Unit {
    override fun invoke() {
        globalAnalyticsReporter().report(
            InitialMembershipEvent.InitialMembershipTapEvent.TermsOfSaleUrlTapEvent(termsOfSaleUrl)
        )
        fragment.viewModel.onTermsOfSalesAction(termsOfSaleUrl)
    }
}
