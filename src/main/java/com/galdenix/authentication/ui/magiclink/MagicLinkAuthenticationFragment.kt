/*
 * Drives the magic-link sign-in screen for the email passed in the navigation arguments. Each
 * resume sends a magic-link email and each pause cancels the view model's subscriptions, so a new
 * send happens every time the screen returns to the foreground. View state switches the resend
 * label between a disabled "sent" message and a clickable resend button. Clicks pass resend,
 * open-email, back and switch-to-password actions to the view model. When onDialogCommand receives
 * OpenEmailAppCommand, it launches an email app.
 */
package com.galdenix.authentication.ui.magiclink

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsReporter
import authentication.MagicLinkAuthenticationViewState
import app.auth.events.AuthAnalyticsEvent
import com.galdenix.authentication.presentation.magiclink.viewmodel.MagicLinkAuthenticationViewModel
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.email.EmailAppLauncher
import javax.inject.Inject
import signup.OpenEmailAppCommand
import presentation.passwordswitch.SwitchToPasswordPresentationDestination
import app.ui.clicks2.MagicLinkAuthenticationFragmentArgs
import signincomplete.SignInDestinationMapper

class MagicLinkAuthenticationFragment :
    Hilt_MagicLinkAuthenticationFragment<
        MagicLinkAuthenticationViewState,
        ErrorState>() {

    override val viewModel: MagicLinkAuthenticationViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: SignInDestinationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val layoutId: Int = R.layout.fragment_magic_link_authentication
    override val statusBarColorRes: Int = R.color.still_50

    val args: MagicLinkAuthenticationFragmentArgs by navArgs()

    /**
     * While loading, the resend label shows the sent text in the good colour and does not respond
     * to taps. Otherwise it goes back to the clickable resend text. Both branches set the text,
     * clickability and colour, so nothing carries over from the previous render.
     */
    override fun onViewStateChanged(viewState: MagicLinkAuthenticationViewState) {
        if (viewState.isLoading) {
            requireView().findViewById<TextView>(R.id.magic_link_resend_email).run {
                setText(R.string.verify_email_status_sent_text)
                isClickable = false
                setTextColor(requireContext().getColor(R.color.good_600))
            }
        } else {
            requireView().findViewById<TextView>(R.id.magic_link_resend_email).run {
                setText(R.string.verify_email_resend_button)
                isClickable = true
                setTextColor(requireContext().getColor(R.color.still_800))
            }
        }
    }

    /**
     * The cancellation runs before super.onPause. Paired with onResume, this means each foreground
     * period triggers one send.
     */
    override fun onPause() {
        viewModel.cancelSubscriptions()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendMagicLinkEmail(args.email)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView().findViewById<OnboardingHeaderView>(R.id.magic_link_authentication_header_view)) {
            setDescription(getString(R.string.magic_link_authentication_description, args.email))
            setTitle(R.string.magic_link_authentication_title)
        }
        requireView()
            .findViewById<TextView>(R.id.magic_link_authentication_switch_to_password_action)
            .run {
                // GONE is used rather than INVISIBLE, so the row takes up no layout space when the
                // arguments offer no password sign-in.
                visibility = if (hasPasswordOption()) View.VISIBLE else View.GONE
            }
        requireView().findViewById<TextView>(R.id.magic_link_resend_email)
            .setOnClickListener {
                viewModel.sendMagicLinkEmail(args.email)
            }
        requireView().findViewById<View>(R.id.magic_link_authentication_back_action)
            .setOnClickListener {
                findNavController().navigateUp()
            }
        requireView().findViewById<View>(R.id.magic_link_open_email_app)
            .setOnClickListener {
                viewModel.notify(OpenEmailAppCommand)
            }
        requireView().findViewById<TextView>(R.id.magic_link_authentication_switch_to_password_action)
            .setOnClickListener {
                viewModel.navigate(SwitchToPasswordPresentationDestination(args.email))
            }
        // This runs once for each view creation and reports whether the password option was
        // offered.
        analyticsReporter.report(AuthAnalyticsEvent.ViewScreenEvent.MagicLinkScreen(hasPasswordOption()))
    }

    fun hasPasswordOption(): Boolean = args.hasEmailAndPasswordOption
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            // OpenEmailAppCommand is matched by equality as a single value. Any other ErrorState
            // falls through to the base class's handling.
            OpenEmailAppCommand -> EmailAppLauncher.openEmailApp(requireContext())
            else -> super.onDialogCommand(dialogCommand)
        }
    }
}
