/*
 * Shows a list of nearby devices and sends the user's actions back to
 * PersonalWellbeingNearbyDevicesViewModel. Each new view state is cast to the nearby-devices state
 * and passed to super. Its device list is then mapped to UI items, which replace the adapter's
 * contents. Tapping a row, the contact-support button or the cancel button each calls the view
 * model. When the view model emits ContactSupportDialogCommand.Open, an action sheet is shown
 * under a tag that also keys the result-listener map, whose handler opens email or the dialer from
 * the returned bundle.
 */
package com.galdenix.personalwellbeing.onboarding.ui.nearbydevices

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.personalwellbeing.onboarding.presentation.nearbydevices.PersonalWellbeingNearbyDevicesViewModel
import com.galdenix.personalwellbeing.onboarding.ui.widget.ContactSupportActionSheet
import com.galdenix.personalwellbeing.onboarding.ui.widget.PersonalWellbeingNearbyDeviceViewHolder
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import extensions.sendEmail as composeEmail
import extensions.makePhoneCall as dialPhoneNumber
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper
import nearbydevicemappers.PersonalWellbeingNearbyDevicePresentationToUiMapper
import nearbydevicescommands.ContactSupportDialogCommand
import nearbydevicescommands.PersonalWellbeingNearbyDeviceDestination
import nearbydevicestate.NearbyDevicesViewState as PersonalWellbeingNearbyDevicesViewState
import app.common.destination.DestinationMapper as PersonalWellbeingNearbyRingsDestinationMapper
import inflation.inflateView as inflate
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PersonalWellbeingNearbyRingsFragment : Hilt_PersonalWellbeingNearbyRingsFragment<ViewState, ErrorState>() {

    @Inject
    lateinit var personalWellbeingNearbyDevicePresentationToUiMapper: PersonalWellbeingNearbyDevicePresentationToUiMapper

    @Inject
    override lateinit var destinationMapper: PersonalWellbeingNearbyRingsDestinationMapper

    /**
     * Maps a child result key to its handler; the key must stay equal to the tag used when the
     * action sheet is shown in onDialogCommand.
     */
    private val childFragmentManagerResultListeners = mapOf(
        "personalWellbeingContactSupport" to ::handleContactCallAction
    )


    /**
     * Built lazily on first use, so onViewCreated and onViewStateChanged work on the same adapter
     * instance.
     */
    private val adapter by lazy {
        ItemsListAdapter { viewGroup, _ ->
            PersonalWellbeingNearbyDeviceViewHolder(
                viewGroup.inflate(R.layout.item_personal_wellbeing_nearby_device)
            ) {
                // The row callback receives the tapped item, and only its deviceIdentifier is
                // passed on to build the navigation destination.
                viewModel.navigate(PersonalWellbeingNearbyDeviceDestination(it.deviceIdentifier))
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // The unchecked cast throws ClassCastException for any other ViewState; after it,
        // viewState is smart-cast, so nearbyDevices can be read below.
        viewState as PersonalWellbeingNearbyDevicesViewState
        super.onViewStateChanged(viewState)
        // The whole list is replaced on each state, so an empty nearbyDevices list clears the
        // rows.
        adapter.replaceItems(viewState.nearbyDevices.map(personalWellbeingNearbyDevicePresentationToUiMapper::toUi))
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Only the Open command is handled here; every other command falls through to the base
        // handling.
        when (dialogCommand) {
            ContactSupportDialogCommand.Open -> ContactSupportActionSheet().show(
                childFragmentManager,
                "personalWellbeingContactSupport"
            )
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    override val extraChildResultListeners get() = childFragmentManagerResultListeners

    override val layoutId get() = R.layout.fragment_personal_wellbeing_nearby_rings

    override val viewModel by viewModels<PersonalWellbeingNearbyDevicesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView does not throw here because onViewCreated runs after the view exists.
        requireView().findViewById<RecyclerView>(R.id.personal_wellbeing_nearby_device_listing_device_list).adapter =
            adapter
        requireView().findViewById<View>(R.id.personal_wellbeing_nearby_device_listing_contact_support)
            .setOnClickListener {
                viewModel.onContactSupportClicked()
            }
        requireView().findViewById<View>(R.id.personal_wellbeing_nearby_device_listing_cancel)
            .setOnClickListener {
                viewModel.onCancelClicked()
            }
    }

    private fun handleContactCallAction(bundle: Bundle) {
        with(bundle) {
            // Both keys are checked on their own: if the bundle holds both, the email is composed
            // and then the number dialed, and if it holds neither, nothing happens.
            getString("personalWellbeingContactSupportDialogActionEmailUs")?.let {
                requireContext().composeEmail(it)
            }
            getString("personalWellbeingContactSupportDialogActionCallUs")?.let {
                requireContext().dialPhoneNumber(it)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
