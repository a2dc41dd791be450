/*
 * Shows an error dialog for subscription details. setupContent stores the root view, tells the
 * view model the dialog was created, and wires the primary action to track a dismissal event and
 * close the dialog. Each view-state emission rewrites the description with the support email and
 * makes that email a clickable span, which tracks a contact-support event and opens an email to
 * that address. newInstance packs the request code, the layout and the padding into the dialog
 * arguments.
 */
package com.galdenix.residential.ui.membership.initialsubscription

import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.dialog.BaseDialog
import com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.membership.analytics.InitialMembershipEvent
import membershipactions.PaymentDetailsAction
import app.ui.ext.IntentHelper
import app.ui.view2.setClickableSubtext

@AndroidEntryPoint
class SubscriptionDetailsErrorDialog : Hilt_SubscriptionDetailsErrorDialog() {

    private val viewModel by viewModels<SubscriptionDetailsErrorViewModel>()
    private lateinit var rootView: View

    override fun setupContent(rootView: View) {
        // Kept in a field because descriptionView looks it up on every access, so it must be set
        // before the view-state observer below can run.
        this.rootView = rootView
        viewModel.onDialogCreated()

        rootView.findViewById<View>(R.id.dialog_subscription_details_error_primary_action_view).setOnClickListener {
            globalAnalyticsReporter().track(
                InitialMembershipEvent.InitialMembershipTapEvent.PaymentDetailsErrorTapEvent(
                    PaymentDetailsAction.ErrorDialogDismissed
                )
            )
            dismiss()
        }

        // The dialog itself is the lifecycle owner, and each emission replaces the description
        // text and applies the span again for the new email.
        viewModel.viewState.observe(this) { state ->
            descriptionView.text =
                getString(R.string.membership_subscription_detail_error_dialog_description, state.supportEmail)
            // Runs after the text is set so that it works on the formatted string that now
            // contains the email.
            descriptionView.setClickableSubtext(state.supportEmail, R.color.hot) {
                globalAnalyticsReporter().track(
                    InitialMembershipEvent.InitialMembershipTapEvent.PaymentDetailsErrorTapEvent(
                        PaymentDetailsAction.ContactSupport
                    )
                )
                // Uses the email from the state that built this span, not a later value.
                IntentHelper.sendEmail(requireContext(), state.supportEmail)
            }
        }
    }

    /**
     * Not cached: each read does a fresh lookup, and reading it before setupContent throws because
     * rootView is lateinit.
     */
    private val descriptionView: TextView
        get() = rootView.findViewById(R.id.dialog_subscription_details_error_description_view)

    companion object {
        fun newInstance(requestCode: String) = SubscriptionDetailsErrorDialog().apply {
            // The request code and layout are passed through unchanged; the two positional false
            // flags mean whatever the shared factory defines for them.
            arguments = BaseDialog.ARGUMENTS_FACTORY.createArguments(
                requestCode,
                R.layout.dialog_fetch_subscription_details_error,
                false,
                false,
                dialogPaddingHorizontal = R.dimen.default_dialog_padding,
                dialogPaddingVertical = R.dimen.default_dialog_padding
            )
        }
    }
}
