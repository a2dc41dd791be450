/*
 * Turns each membership renewal command into an activity-side effect: starting the billing flow,
 * showing a purchase-status or error dialog, showing or dismissing the activating dialog, or doing
 * nothing. The activating dialog is shown under a fixed tag and later looked up by that same tag,
 * so a show command must come before its dismiss command for the dismissal to find anything.
 */
package com.galdenix.residential.ui.main

import app.membership.analytics.RenewMembershipEvent
import androidx.fragment.app.DialogFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.residential.presentation.membership.MembershipRenewalDialogCommand
import com.galdenix.residential.ui.membership.ActivatingMembershipDialog
import com.galdenix.residential.ui.membership.initialsubscription.SubscriptionDetailsErrorDialog
import com.galdenix.residential.ui.membership.model.MembershipPurchaseStatusDataContext

@Suppress("UNUSED")
class RenewalMembershipCommandHandler(private val activity: MainActivity) :
    Function1<MembershipRenewalDialogCommand, Unit> {
    override fun invoke(command: MembershipRenewalDialogCommand) {
        when (command) {
            is MembershipRenewalDialogCommand.LaunchInAppPurchasesDialogCommand ->
                activity.purchaseFlowLauncher.launchBillingFlow(
                    activity,
                    command.billingFlowParams
                )

            is MembershipRenewalDialogCommand.MembershipPurchaseStatusDialogCommand ->
                activity.showMembershipPurchaseStatusDialog(
                    MembershipPurchaseStatusDataContext.RenewMembership(command.isSuccessful)
                )

            // No action is taken when in-app purchases are not needed.
            MembershipRenewalDialogCommand.InAppPurchasesNotNeededDialogCommand -> Unit
            is MembershipRenewalDialogCommand.ActivatingMembershipDialogCommand -> {
                globalAnalyticsReporter().trackEvent(
                    RenewMembershipEvent.RenewMembershipViewEvent.ActivatingMembershipRenewViewEvent
                )
                // The request code doubles as the fragment tag so the dialog can be found for dismissal
                val dialog = ActivatingMembershipDialog.newInstance("ACTIVATING_MEMBERSHIP_REQUEST_CODE")
                // Made non-cancelable so back presses and outside touches do not close it; the
                // dismiss command further down is what closes it here.
                dialog.isCancelable = false
                dialog.show(activity.supportFragmentManager, "ACTIVATING_MEMBERSHIP_REQUEST_CODE")
            }

            MembershipRenewalDialogCommand.UnableToRetrievePaymentDetails -> {
                // The error dialog gets a request code and a separate fragment tag; nothing in
                // this handler looks it up again.
                SubscriptionDetailsErrorDialog.newInstance("MEMBERSHIP_PURCHASE_ERROR_REQUEST_CODE")
                    .show(activity.supportFragmentManager, "MEMBERSHIP_PURCHASE_ERROR_TAG")
            }

            MembershipRenewalDialogCommand.DismissActivatingMembershipDialogCommand -> {
                // If no fragment has this tag, or it is not a DialogFragment, the as? cast yields
                // null and nothing is dismissed.
                val fragment = activity.supportFragmentManager.findFragmentByTag("ACTIVATING_MEMBERSHIP_REQUEST_CODE")
                (fragment as? DialogFragment)?.dismiss()
            }

            // A service-level update timeout reuses the purchase-status dialog with its own data
            // context instead of a success flag.
            MembershipRenewalDialogCommand.SubscriptionServiceLevelUpdateTimeout ->
                activity.showMembershipPurchaseStatusDialog(
                    MembershipPurchaseStatusDataContext.SubscriptionServiceLevelUpdate
                )
        }
    }
}
