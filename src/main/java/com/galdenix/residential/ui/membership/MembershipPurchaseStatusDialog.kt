/*
 * Shows a non-cancelable dialog that reports the outcome of a membership purchase, renewal or
 * service-level update, driven by a parcelable data context stored in the fragment arguments.
 * setupContent first records a view event and passes the success flag to the view model, then
 * observes two streams. viewState is mapped into dialog content that fills the title and
 * description. dialogEvents carries call and email commands, which are turned into intents. The
 * support contact in a failure description is made clickable and hands taps to the view model, so
 * newInstance must have supplied the arguments before setupContent runs.
 */
package com.galdenix.residential.ui.membership

import android.view.View
import android.widget.TextView
import androidx.core.text.parseAsHtml
import androidx.fragment.app.viewModels
import membershipactions.MembershipAction
import app.membership.analytics.InitialMembershipEvent.InitialMembershipTapEvent
import app.membership.analytics.InitialMembershipEvent.InitialMembershipViewEvent
import analytics.AnalyticsEvent as MembershipEvent
import app.membership.analytics.RenewMembershipEvent
import app.membership.analytics.RenewMembershipEvent.RenewMembershipTapEvent
import app.membership.analytics.RenewMembershipEvent.RenewMembershipViewEvent
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.dialog.BaseDialog
import com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel
import com.galdenix.residential.ui.membership.model.MembershipPurchaseStatusDataContext
import com.plumewifi.plume.R
import dialog.command.DialogCommand.CallSupportDialogCommand
import dialog.command.DialogCommand.EmailSupportDialogCommand
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.IntentHelper
import javax.inject.Inject
import app.membership.mapper.MembershipPurchaseStatusMapper
import membership.MembershipDialogContent
import app.ui.view2.setClickableSubtext

@AndroidEntryPoint
class MembershipPurchaseStatusDialog : Hilt_MembershipPurchaseStatusDialog() {

    /**
     * Scoped to this dialog fragment, so both observers below see the same view model instance.
     */
    private val viewModel: MembershipPurchaseInfoSheetViewModel by viewModels()

    /**
     * Used only inside the viewState observer to turn presentation state plus the data context
     * into dialog content.
     */
    @Inject
    lateinit var membershipPurchaseStatusPresentationToUiResolver: MembershipPurchaseStatusMapper

    /**
     * Assigned at the very start of setupContent, before any observer or helper such as
     * getDescriptionView reads it.
     */
    private lateinit var rootView: View

    override fun setupContent(rootView: View) {
        this.rootView = rootView

        // Read once here for the view event; the click listener, observers and createStatusAction
        // re-read it from the arguments through getDataContext.
        val dataContext = getDataContext()
        // The when is exhaustive over the three data-context cases; SubscriptionServiceLevelUpdate
        // is matched as a single value and has no success flag, so it always maps to the delayed
        // event.
        globalAnalyticsReporter().track(
            when (dataContext) {
                is MembershipPurchaseStatusDataContext.SubscribeForMembership -> {
                    if (dataContext.isPurchaseSuccessful)
                        InitialMembershipViewEvent.ActivationSuccessfulViewEvent
                    else
                        InitialMembershipViewEvent.ActivationErrorDialogViewEvent
                }

                is MembershipPurchaseStatusDataContext.RenewMembership -> {
                    if (dataContext.isPurchaseSuccessful)
                        RenewMembershipViewEvent.ActivationSuccessfulRenewViewEvent
                    else
                        RenewMembershipViewEvent.ActivationErrorRenewViewEvent
                }

                MembershipPurchaseStatusDataContext.SubscriptionServiceLevelUpdate -> RenewMembershipViewEvent.ActivationDelayedRenewViewEvent
            }
        )

        viewModel.onViewCreated(dataContext.isPurchaseSuccessful)

        // The listener only records an analytics event, and the event depends only on the
        // data-context type, not on isPurchaseSuccessful.
        rootView.findViewById<TextView>(R.id.view_membership_purchase_status_action).setOnClickListener {
            globalAnalyticsReporter().track(
                when (getDataContext()) {
                    is MembershipPurchaseStatusDataContext.SubscribeForMembership -> {
                        InitialMembershipTapEvent.ActivationSuccessfulTapEvent
                    }

                    is MembershipPurchaseStatusDataContext.RenewMembership -> {
                        RenewMembershipTapEvent.ActivationSuccessfulTapEvent
                    }

                    MembershipPurchaseStatusDataContext.SubscriptionServiceLevelUpdate -> {
                        RenewMembershipTapEvent.ActivationDelayedViewEvent
                    }
                }
            )
        }

        // Every emission is remapped from scratch; the cast throws ClassCastException if the
        // mapper returns anything other than MembershipDialogContent.
        viewModel.viewState.observe(this) { viewState ->
            val statusDialogContent = membershipPurchaseStatusPresentationToUiResolver.map(
                MembershipPurchaseStatusMapper.MapperInput(
                    membershipPurchaseStatus = viewState.membershipPurchaseStatus,
                    membershipPurchaseStatusDataContext = getDataContext()
                )
            ) as MembershipDialogContent

            this.rootView.findViewById<TextView>(R.id.view_membership_purchase_status_title).setText(
                statusDialogContent.getTitle(requireContext())
            )

            // The description is set before setActionableSupportContactText runs, because that
            // helper makes part of this same text clickable.
            getDescriptionView().setText(
                statusDialogContent.getDescription(
                    requireContext(),
                ).parseAsHtml()
            )

            // A purchase failure passes an empty phone number, so only its email can become
            // clickable; a renewal failure passes both and the phone wins when it is not blank.
            // Any other content leaves the description as plain HTML text.
            when (statusDialogContent) {
                is MembershipDialogContent.MembershipSubscriptionPurchaseFailed -> {
                    setActionableSupportContactText(
                        "",
                        statusDialogContent.emailAddress
                    )
                }

                is MembershipDialogContent.RenewMembershipFailed -> {
                    setActionableSupportContactText(
                        statusDialogContent.phoneNumber,
                        statusDialogContent.emailAddress
                    )
                }

                else -> {}
            }
        }

        // Each command is tracked first and then launches an intent with the phone number or email
        // it carries.
        viewModel.dialogEvents.observe(this) { dialogCommand ->
            when (dialogCommand) {
                is CallSupportDialogCommand -> {
                    globalAnalyticsReporter().track(
                        createStatusAction(action = MembershipAction.CallSupport)
                    )
                    IntentHelper.callPhone(
                        requireContext(),
                        dialogCommand.phoneNumber
                    )
                }

                is EmailSupportDialogCommand -> {
                    globalAnalyticsReporter().track(
                        createStatusAction(action = MembershipAction.EmailSupport)
                    )
                    IntentHelper.sendEmail(
                        requireContext(),
                        dialogCommand.email
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Throws IllegalArgumentException when the dialog was built without the data context, for
     * example outside newInstance.
     */
    private fun getDataContext(): MembershipPurchaseStatusDataContext {
        return requireArguments().getParcelable(ARGS_DATA_CONTEXT)
            ?: throw IllegalArgumentException(
                "Required Argument DataContext is missing!"
            )
    }

    private fun getDescriptionView(): TextView {
        return rootView.findViewById(R.id.view_membership_purchase_status_description)
    }

    companion object {

        private const val ARGS_DATA_CONTEXT = "membershipPurchaseStatusDataContext"

        /**
         * Builds the base dialog arguments with the layout and dimensions, then adds the data
         * context to that same bundle so getDataContext can find it under ARGS_DATA_CONTEXT.
         */
        fun newInstance(
            requestCode: String,
            dataContext: MembershipPurchaseStatusDataContext
        ): MembershipPurchaseStatusDialog =
            MembershipPurchaseStatusDialog().apply {
                arguments = BaseDialog.ARGUMENTS_FACTORY.createArguments(
                    requestCode,
                    R.layout.view_membership_purchase_status_details,
                    radiusDimension = R.dimen.default_dialog_radius_1x,
                    bottomMargin = R.dimen.dialog_bottom_margin
                ).apply {
                    putParcelable(ARGS_DATA_CONTEXT, dataContext)
                }

                // Back presses and outside touches do not dismiss the dialog.
                isCancelable = false
            }
    }

    // Makes the phone number clickable if present, otherwise the e-mail address
    private fun setActionableSupportContactText(phoneNumber: String, emailAddress: String) {
        val msisdn = phoneNumber
        val emailid = emailAddress
        // Example: with a blank phone number and a non-blank email, only the email is highlighted
        // and a tap calls onEmailUsAction; if both are blank the description stays unchanged.
        if (msisdn.isNotBlank()) {
            getDescriptionView().setClickableSubtext(msisdn, R.color.hot) {
                viewModel.onCallSupportAction(msisdn)
            }
        } else if (emailid.isNotBlank()) {
            getDescriptionView().setClickableSubtext(emailid, R.color.hot) {
                viewModel.onEmailUsAction(emailid)
            }
        }
    }

    /**
     * The action only reaches the failure events; successful contexts ignore it, and
     * SubscriptionServiceLevelUpdate always yields ActivationDelayedViewEvent whatever the action.
     */
    private fun createStatusAction(action: MembershipAction): MembershipEvent {
        val dataContext = getDataContext()
        return when (dataContext) {
            is MembershipPurchaseStatusDataContext.SubscribeForMembership -> {
                if (dataContext.isPurchaseSuccessful) {
                    InitialMembershipTapEvent.ActivationSuccessfulTapEvent
                } else {
                    InitialMembershipTapEvent.MembershipActivationErrorTapEvent(action)
                }
            }

            is MembershipPurchaseStatusDataContext.RenewMembership -> {
                if (dataContext.isPurchaseSuccessful) {
                    RenewMembershipEvent.RenewMembershipTapEvent.ActivationSuccessfulTapEvent
                } else {
                    RenewMembershipTapEvent.MembershipActivationErrorTapEvent(action)
                }
            }

            MembershipPurchaseStatusDataContext.SubscriptionServiceLevelUpdate -> {
                RenewMembershipTapEvent.ActivationDelayedViewEvent
            }
        }
    }
}
