/*
 * Sealed set of dialog commands for membership renewal, so a when over them can be exhaustive.
 * Cases with no data are singleton objects, while the purchase status command carries a success
 * flag and the launch command carries the billing flow parameters used to start a Play Billing
 * purchase.
 */
package com.galdenix.residential.presentation.membership

import com.android.billingclient.api.BillingFlowParams
import contract.DialogCommand

sealed class MembershipRenewalDialogCommand : DialogCommand() {

    object DismissActivatingMembershipDialogCommand : MembershipRenewalDialogCommand()
    object UnableToRetrievePaymentDetails : MembershipRenewalDialogCommand()
    object SubscriptionServiceLevelUpdateTimeout : MembershipRenewalDialogCommand()
    object ActivatingMembershipDialogCommand : MembershipRenewalDialogCommand()

    data class MembershipPurchaseStatusDialogCommand(
        val isSuccessful: Boolean
    ) : MembershipRenewalDialogCommand()

    object InAppPurchasesNotNeededDialogCommand : MembershipRenewalDialogCommand()
    class LaunchInAppPurchasesDialogCommand(val billingFlowParams: BillingFlowParams) : MembershipRenewalDialogCommand()
}
