/*
 * Shows the screen that explains the VPN permission before it is requested. When the view is
 * created, it reports the rationale view and wires up three exits. The close icon and the back
 * press both leave through the view model's navigateBack, but only the back-press path reports
 * Dismiss first. The request button goes to didClickAllowForegroundVpn.
 */
package com.galdenix.mironex.ui.onboarding

import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.extensions.addOnBackPressedCallback
import com.galdenix.torrenix.presentation.mironex.MiroNexPermissionRationaleViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.valranor.contract.ErrorState
import javax.inject.Inject
import ohp.analytics.OhpEvent
import ohp.analytics.OhpEvent.OhpScreenEvent
import app.feature.MiroNexViewState
import app.ui.navigation.FragmentNavigationClickListener

@AndroidEntryPoint
class MiroNexPermissionRationaleFragment : Hilt_MiroNexPermissionRationaleFragment<MiroNexViewState, ErrorState>() {

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId = R.layout.fragment_outside_home_protection_permission_rationale

    /**
     * viewModels scopes this instance to the fragment, so it outlives configuration changes, and
     * the override hands it to the base class.
     */
    override val viewModel by viewModels<MiroNexPermissionRationaleViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsReporter.report(OhpScreenEvent.VpnRationaleView)

        // This exit sends no analytics event, unlike the back-press callback below.
        requireView().findViewById<View>(R.id.outside_home_protection_permission_rationale_close_button).setOnClickListener {
            viewModel.navigateBack()
        }
        addOnBackPressedCallback {
            analyticsReporter.reportEvent(
                OhpEvent.ScreenEvent.VpnPermissionRationale(
                    OhpEvent.ScreenEvent.VpnPermissionRationale.RationaleAction.Dismiss
                )
            )
            viewModel.navigateBack()
        }

        requireView().findViewById<View>(R.id.outside_home_protection_rational_request_button).setOnClickListener {
            didClickAllowForegroundVpn()
        }
    }

    /**
     * Reports Proceed, posts the allow flag under the rationale result key and leaves the screen.
     */
    fun didClickAllowForegroundVpn() {
        // The click is delegated to a FragmentNavigationClickListener built with this fragment and
        // 3. It is fired at once against the root view instead of being registered on a button.
        FragmentNavigationClickListener(this, 3).onClick(requireView())
    }
}
