/*
 * Lists the two destinations offered once a membership has expired.
 */
package com.galdenix.residential.presentation.membership.navigation

import app.common.navigation.PresentationDestination

internal sealed class ExpiredMembershipPresentationDestination : PresentationDestination {
    object InAppPurchase : ExpiredMembershipPresentationDestination()

    /**
     * Carries the subscription page URL that the caller supplies.
     */
    data class IspSubscription(val url: String) : ExpiredMembershipPresentationDestination()
}
