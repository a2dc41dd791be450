/*
 * One-shot commands that the subscription view model sends to its screen: a cancelled payment,
 * billing params for opening the purchase flow, or whether the membership purchase succeeded.
 */
package com.galdenix.residential.presentation.membership.initialsubscription

import com.android.billingclient.api.BillingFlowParams
import contract.DialogCommand

sealed class InitialSubscriptionDialogCommand : DialogCommand() {
    object CanceledPayment : InitialSubscriptionDialogCommand()
    class LaunchInAppPurchases(val billingFlowParams: BillingFlowParams) :
        InitialSubscriptionDialogCommand()

    data class MembershipPurchaseStatus(
        val isSuccessful: Boolean
    ) : InitialSubscriptionDialogCommand()
}
