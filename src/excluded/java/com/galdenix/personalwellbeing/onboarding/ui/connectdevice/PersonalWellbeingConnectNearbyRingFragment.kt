/*
 * Shows a nearby ring's details and lets the user connect to it, with dialogs for a failed
 * connection and for contacting support. On each start the fragment asks the view model to fetch
 * details for the ring id, which comes from the navigation arguments until a state supplies a
 * non-blank id. State updates fill the header and switch between the connecting indicator and the
 * action group. Dialog commands from the view model open a failure dialog or a support sheet in
 * the child fragment manager. Their results come back through listeners keyed by dialog tag and
 * either retry the connection, request support, or start an email or call.
 */
package com.galdenix.personalwellbeing.onboarding.ui.connectdevice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.galdenix.personalwellbeing.onboarding.presentation.nearbydevices.PersonalWellbeingConnectNearbyDeviceViewModel
import com.galdenix.personalwellbeing.onboarding.ui.widget.ContactSupportActionSheet
import com.plumewifi.plume.R
import nearbydevicestate.ConnectNearbyDeviceEvent
import extensions.makePhoneCall as callSupport
import extensions.sendEmail as emailSupport
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KFunction
import navargs.ConnectNearbyRingArgs
import app.common.destination.DestinationMapper as ConnectNearbyRingDestinationMapper
import contract.DialogCommand
import com.galdenix.common.ui.core.base.BaseFragment

@AndroidEntryPoint
class PersonalWellbeingConnectNearbyRingFragment : BaseFragment<nearbydevicestate.ConnectNearbyDeviceState, nearbydevicestate.ConnectNearbyDeviceEvent>() {

    override val viewModel: PersonalWellbeingConnectNearbyDeviceViewModel by viewModels()
    private val navArgs by navArgs<ConnectNearbyRingArgs>()
    /**
     * Stays empty until a state arrives whose details have a non-blank id, so code that needs the
     * id calls resolveRingId instead of reading this field.
     */
    private var ringId = ""

    val handlesBackPress: Boolean = true
    /**
     * The keys are the same tags passed to show() in onDialogCommand, which pairs each dialog with
     * the handler for its result.
     */
    override val extraChildResultListeners:
        Map<String, (Bundle) -> Unit> = mapOf(
        DIALOG_TAG_CONNECTION_FAILED to ::handleConnectionFailedDialogResult,
        DIALOG_TAG_CONTACT_SUPPORT to ::handleContactSupportActionResult
    )
    override val layoutId = R.layout.fragment_personal_wellbeing_connect_selected_nearby_ring

    @Inject
    override lateinit var destinationMapper: ConnectNearbyRingDestinationMapper

    override fun onViewStateChanged(viewState: nearbydevicestate.ConnectNearbyDeviceState) {
        // Details with a blank id are skipped, so the header text and ringId keep their previous
        // values until a real id arrives.
        viewState.details.takeUnless { it.id.isBlank() }?.also { details ->
            requireView().findViewById<OnboardingHeaderView>(R.id.connect_selected_ring_header_view)
                .title = details.name
            requireView().findViewById<OnboardingHeaderView>(R.id.connect_selected_ring_header_view)
                .setDescription(
                    resources.getString(
                        R.string.personal_wellbeing_connect_nearby_ring_header_description,
                        details.size
                    )
                )
            ringId = details.id
        }
        // This block hides the action group unconditionally, and the block below then sets its
        // final visibility in the same pass.
        with(viewState.isConnecting) {
            requireView().findViewById<View>(R.id.connect_selected_ring_connecting_state).visibility =
                if (this@with) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.connect_selected_ring_action_group).visibility =
                View.GONE
        }
        with(viewState.isConnected) {
            // The action group is visible only when the ring is neither connecting nor connected.
            // For example, connecting=false and connected=false gives VISIBLE, while
            // connected=true gives GONE.
            requireView().findViewById<View>(R.id.connect_selected_ring_action_group).visibility =
                if (viewState.isConnecting || viewState.isConnected) View.GONE else View.VISIBLE
        }
    }

    override fun onDialogCommand(dialogCommand: nearbydevicestate.ConnectNearbyDeviceEvent) {
        when (dialogCommand) {
            ConnectNearbyDeviceEvent.DeviceConnectionFailed -> {
                // The dialog cannot be dismissed without choosing an action. Only the primary and
                // secondary results have branches in handleConnectionFailedDialogResult.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    DIALOG_TAG_CONNECTION_FAILED,
                    R.layout.dialog_view_personal_wellbeing,
                    getString(R.string.personal_wellbeing_connect_nearby_ring_connection_failed_dialog_title),
                    getString(R.string.personal_wellbeing_connect_nearby_ring_connection_failed_dialog_description),
                    getString(R.string.personal_wellbeing_connect_nearby_ring_connection_failed_dialog_primary_action_label),
                    getString(R.string.personal_wellbeing_connect_nearby_ring_connection_failed_dialog_secondary_action_label),
                    getString(R.string.personal_wellbeing_connect_nearby_ring_connection_failed_dialog_tertiary_action_label),
                    isUserCancelable = false
                ).show(childFragmentManager, DIALOG_TAG_CONNECTION_FAILED)
            }

            ConnectNearbyDeviceEvent.ContactSupportRequested -> {
                ContactSupportActionSheet().show(childFragmentManager, DIALOG_TAG_CONTACT_SUPPORT)
            }

            else -> super.onDialogCommand(dialogCommand)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.connect_selected_ring_connect_action).setOnClickListener {
            // The id is resolved at click time, so once details have loaded it is used in place of
            // the navigation argument.
            viewModel.onConnectDeviceAction(resolveRingId())
        }
        requireView().findViewById<View>(R.id.connect_selected_ring_not_my_ring_action).setOnClickListener {
            // The request goes through the view model instead of showing the support sheet
            // directly.
            viewModel.notify(ConnectNearbyDeviceEvent.ContactSupportRequested)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the fragment fetches the details again, using
        // the loaded id once one is known.
        viewModel.fetchDeviceDetailsAction(resolveRingId(), navArgs.fromOnboarding)
    }

    // Falls back to the ring id from the navigation arguments until details have been loaded
    fun resolveRingId() = ringId.ifBlank { navArgs.id }

    /**
     * The two keys are checked independently, so a bundle holding both would both retry the
     * connection and request support.
     */
    private fun handleConnectionFailedDialogResult(bundle: Bundle) {
        if (
            bundle.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE") != null
        ) {
            viewModel.onConnectDeviceAction(resolveRingId())
        }
        if (
            bundle.getString("DIALOG_SECONDARY_ACTION_RESULT_VALUE") != null
        ) {
            viewModel.notify(ConnectNearbyDeviceEvent.ContactSupportRequested)
        }
    }

    /**
     * Each contact action runs only when its key is present in the result, and the string is
     * passed as the email address or phone number.
     */
    private fun handleContactSupportActionResult(bundle: Bundle) {
        bundle.getString("personalWellbeingContactSupportDialogActionEmailUs")?.let { email ->
            requireContext().emailSupport(email)
        }
        bundle.getString("personalWellbeingContactSupportDialogActionCallUs")?.let { phone ->
            requireContext().callSupport(phone)
        }
    }

    private companion object {
        const val DIALOG_TAG_CONNECTION_FAILED = "connection to rin failed"
        const val DIALOG_TAG_CONTACT_SUPPORT = "personalWellbeingContactSupport"
    }
}
