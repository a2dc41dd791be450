/*
 * Lets the user view and change the profile assigned to a device owner, which the navigation
 * arguments give as either a location or a person. On view creation it wires the app bar's close
 * and save actions to the view model and asks it to load the owner's profile. Each view state then
 * configures the app bar and the profile card. A location gets a fixed title and has all profiles
 * disabled, while a person gets a loading indicator and their name as the title. Saving maps the
 * card's current selection back to a presentation model.
 */
package com.galdenix.residential.ui.editdeviceprofile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.editdeviceprofile.EditDeviceProfileViewModel
import com.galdenix.residential.ui.newpersondeviceprofile.widget.PersonProfileCardView
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import torrenix.contentaccess.ContentAccessPresentationMapper
import app.navigation7.PresentationDestinationMapper
import app.deviceowner.DeviceOwnerToPresentationMapper
import device.profile.DeviceProfilePresentationModel
import app.editprofile.EditDeviceProfileViewState
import javax.inject.Inject
import app.torrenix.args.EditDeviceProfileFragmentArgs
import personprofile.access.ProfileType
import app.personprofile.mapping.PersonProfileDetailsUiToPresentationMapper
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ErrorState

class EditDeviceProfileFragment : Hilt_EditDeviceProfileFragment<EditDeviceProfileViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper
    @Inject
    lateinit var deviceProfilePresentationToUiMapper: ContentAccessPresentationMapper

    @Inject
    lateinit var deviceProfileUiToPresentationMapper: PersonProfileDetailsUiToPresentationMapper

    @Inject
    lateinit var deviceOwnerContextUiToDataContextPresentationMapper: DeviceOwnerToPresentationMapper

    override val layoutId: Int
        get() = R.layout.fragment_edit_device_profile
    override val viewModel by viewModels<EditDeviceProfileViewModel>()

    private val navArgs by navArgs<EditDeviceProfileFragmentArgs>()

    /**
     * Looked up from requireView on every access, so it is only usable while the view exists.
     */
    private val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.edit_device_profile_app_bar)

    private val personProfileCardView: PersonProfileCardView
        get() = requireView().findViewById(R.id.edit_device_profile_card_view)

    /**
     * Mapped again from the navigation argument on every access; the cast throws if the mapper
     * returns any other data-context kind.
     */
    private val presentationDeviceOwner: DataContextPresentationModel.DeviceOwner
        get() = deviceOwnerContextUiToDataContextPresentationMapper.map(navArgs.deviceOwnerContext)
            as DataContextPresentationModel.DeviceOwner

    override fun onViewStateChanged(viewState: EditDeviceProfileViewState) {
        super.onViewStateChanged(viewState)
        // If the owner is neither a location nor a person, only the shared updates after this
        // block run.
        if (navArgs.deviceOwnerContext is DataContextNavigationArgument.DeviceOwner.Location) {
            personProfileCardView.areAllProfilesEnabled = false
            actionAppBar.title = getString(R.string.person_profile)
            setupDeviceProfileCardView()
        } else if (navArgs.deviceOwnerContext is DataContextNavigationArgument.DeviceOwner.Person) {
            val loadingIndicator: CircularProgressIndicator =
                requireView().findViewById(R.id.edit_device_profile_loading_indicator)

            loadingIndicator.setVisibleIf(viewState.isDataLoading)
            actionAppBar.title = viewState.personName

            // The enabled flag is assigned again from the same state further down, so the card
            // ends up consistent whichever branch runs.
            if (viewState.isProfileCardDisabled) {
                personProfileCardView.profileCardEnabled = false
            } else {
                setupDeviceProfileCardView()
            }
        }

        // Only a non-null profile in the state overwrites the card's selection; with null,
        // whatever the card already shows is kept. The cast throws if the mapper returns something
        // other than a ProfileType.
        viewState.deviceProfile?.let {
            personProfileCardView.selectedPersonProfile =
                deviceProfilePresentationToUiMapper.map(it) as ProfileType
        }
        val selectedProfile = personProfileCardView.selectedPersonProfile

        // These updates run for every owner kind and on every state change.
        actionAppBar.setActionEnabled(viewState.isSaveActionAllowed)
        personProfileCardView.profileCardEnabled = !viewState.isProfileCardDisabled
        personProfileCardView.torreNixSettingsCardEnabled = !viewState.isTorreNixSettingsDisabled
        personProfileCardView.setAiSecurityEnabled(viewState.isAiSecurityEnabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Save reads the card's selection at the moment of the click and casts the mapped result,
        // so a mapper that returns another type throws here.
        actionAppBar.onActionListener = ActionBarListener(
            onCloseListener = {
                viewModel.navigateBack()
            },
            onSaveListener = {
                viewModel.saveDeviceProfile(
                    deviceOwner = presentationDeviceOwner,
                    deviceProfile = deviceProfileUiToPresentationMapper.map(personProfileCardView.selectedPersonProfile) as DeviceProfilePresentationModel
                )
            }
        )
        // Loading starts only after the listeners are in place and reads the owner from the
        // navigation arguments.
        viewModel.loadDeviceOwnerProfile(presentationDeviceOwner)
    }

    /**
     * Can run on every state change, so it reassigns the same fragment manager and listener each
     * time. The listener only reads the card's current selection and returns it.
     */
    private fun setupDeviceProfileCardView() {
        personProfileCardView.fragmentManager = childFragmentManager
        personProfileCardView.profileTemplateClickListener = {
            personProfileCardView.selectedPersonProfile
        }
    }
}
