/*
 * Edits a household device's profile by showing its view model's states in a person-profile card
 * and an action app bar, and sending the card's selection back on save. onViewCreated wires the
 * bar's close and save actions and gives the card the child fragment manager. onViewStateChanged
 * then applies each new state: it turns off the all-profiles option, puts any mapped presentation
 * profile on the card, and sets save and card enablement. On save, the card's UI selection is
 * mapped to presentation form before it reaches onDoneAction.
 */
package com.galdenix.residential.ui.editdeviceprofile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.editdeviceprofile.EditFenviZoProfileViewModel
import com.galdenix.residential.ui.newpersondeviceprofile.widget.PersonProfileCardView
import com.plumewifi.plume.R
import torrenix.contentaccess.ContentAccessPresentationMapper
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.editprofile.EditHouseholdDeviceProfileViewState
import javax.inject.Inject
import app.navigation7.PresentationDestinationMapper
import app.personprofile.mapping.PersonProfileDetailsUiToPresentationMapper
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class EditFenviZoProfileFragment : Hilt_EditFenviZoProfileFragment<EditHouseholdDeviceProfileViewState, ErrorState>() {

    @Inject
    lateinit var deviceProfilePresentationToUiMapper: ContentAccessPresentationMapper

    @Inject
    lateinit var deviceProfileUiToPresentationMapper: PersonProfileDetailsUiToPresentationMapper

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation but not
     * fragment removal.
     */
    override val viewModel: EditFenviZoProfileViewModel by viewModels()

    override fun onViewStateChanged(viewState: EditHouseholdDeviceProfileViewState) {
        super.onViewStateChanged(viewState)
        // Reset on every state, before the selected profile is applied.
        profileCardView.areAllProfilesEnabled = false
        // When deviceProfile is null, the card keeps whatever selection it already had.
        viewState.deviceProfile?.let { deviceProfile ->
            profileCardView.selectedPersonProfile =
                deviceProfilePresentationToUiMapper.map(deviceProfile)
        }
        profileCardView.selectedPersonProfile
        requireView().findViewById<ActionAppBar>(R.id.edit_device_profile_app_bar)
            .setActionEnabled(viewState.isSaveActionAllowed)

        profileCardView.profileCardEnabled = viewState.isProfileCardEnabled
        // Both card flags follow the same isProfileCardEnabled value.
        profileCardView.torreNixSettingsCardEnabled = viewState.isProfileCardEnabled
        profileCardView.setAiSecurityEnabled(viewState.isAiSecurityEnabled)
    }

    /**
     * The layout must contain the app bar and card ids looked up below.
     */
    override val layoutId get() = R.layout.fragment_edit_household_device_profile

    /**
     * Looked up through requireView on each access, so reading it before the view exists or after
     * it is destroyed throws.
     */
    val profileCardView: PersonProfileCardView
        get() = requireView().findViewById(R.id.edit_device_profile_card_view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Save sends whatever the card holds at click time, and close only asks the view model to
        // navigate back.
        requireView().findViewById<ActionAppBar>(R.id.edit_device_profile_app_bar)
            .setOnActionListener(
                ActionBarListener(
                    onCloseListener = { viewModel.navigateBack() },
                    onSaveListener = {
                        viewModel.onDoneAction(
                            deviceProfileUiToPresentationMapper.map(
                                profileCardView.selectedPersonProfile
                            )
                        )
                    }
                )
            )
        profileCardView.fragmentManager = childFragmentManager
        profileCardView.profileTemplateClickListener = {
            profileCardView.selectedPersonProfile
        }
    }
}
