/*
 * Tells a purchase status screen which membership flow led to it and, for renewals and new
 * subscriptions, whether the purchase succeeded.
 */
package com.galdenix.residential.ui.membership.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MembershipPurchaseStatusDataContext(
    open val isPurchaseSuccessful: Boolean = false
) : Parcelable {

    @Parcelize
    data class RenewMembership(
        override val isPurchaseSuccessful: Boolean = false
    ) : MembershipPurchaseStatusDataContext(isPurchaseSuccessful)

    @Parcelize
    data class SubscribeForMembership(
        override val isPurchaseSuccessful: Boolean = false
    ) : MembershipPurchaseStatusDataContext(isPurchaseSuccessful)

    /**
     * Passes no flag to the superclass, so its isPurchaseSuccessful stays at the default of false.
     */
    @Parcelize
    object SubscriptionServiceLevelUpdate : MembershipPurchaseStatusDataContext()
}
