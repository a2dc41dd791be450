/*
 * Shows a dialog saying the membership payment was left incomplete. When content is set up, it
 * reports a cancellation-view analytics event, fills the title with the product name and the
 * description with a currency symbol from the fragment arguments, and sends the primary action
 * through the exit navigation.
 */
package com.galdenix.residential.ui.membership.initialsubscription

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.membership.analytics.InitialMembershipEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IncompleteMembershipPaymentDialog : Hilt_IncompleteMembershipPaymentDialog() {

    /**
     * Assigned at the start of setupContent; reading it before then throws, since it is lateinit.
     */
    lateinit var rootView: View

    companion object {

        const val DEFAULT_INDEX = 0x00
    }

    override fun setupContent(rootView: View) {

        this.rootView = rootView

            // Reported each time setupContent runs.
            globalAnalyticsReporter().report(
                InitialMembershipEvent.InitialMembershipViewEvent.PaymentFlowCancellationViewEvent
            )

            val primaryAction = rootView.findViewById<View>(
                R.id.dialog_incomplete_payment_primary_action_view
            )

        primaryAction.setOnClickListener {

            findNavController().navigate(IncompleteMembershipPaymentDialogDirections.actionExit())
        }

        // Cast to TextView below; a layout with another view type here throws ClassCastException.
        val title = rootView.findViewById<View>(R.id.dialog_incomplete_payment_title_view)

        (title as TextView).setText(
            getString(
                R.string.membership_subscription_incomplete_payment_dialog_title,
                getString(R.string.application_product_name)
            )
        )

        // The symbol comes from the "subscriptionFeeCurrencySymbol" argument, and requireArguments
        // throws if the dialog has no arguments bundle.
        val menu =
            rootView.findViewById<View>(R.id.dialog_incomplete_payment_description_view)

        (menu as TextView).setText(
            getString(
                R.string.membership_subscription_incomplete_payment_dialog_description,
                requireArguments().getString("subscriptionFeeCurrencySymbol")
            )
        )
    }
}
