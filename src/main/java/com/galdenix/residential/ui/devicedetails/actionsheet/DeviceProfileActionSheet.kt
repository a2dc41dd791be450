/*
 * Shows a person's profile in an action sheet and signals the caller to refresh when it closes.
 * onViewCreated asks the view model to load the person named by the personId argument, adds one
 * custom-layout item and shows the handle. Each viewState emission is mapped through the injected
 * mapper onto the profile view. onDismiss posts a fixed result under DEVICE_PROFILE_RESULT.
 */
package com.galdenix.residential.ui.devicedetails.actionsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.actionsheet.item.itemtype.CustomLayout
import com.galdenix.residential.presentation.devicedetails.DeviceProfileActionViewModel
import com.galdenix.residential.ui.devicedetails.widget.DeviceProfileView
import com.plumewifi.plume.R
import app.devicedetails.actionsheet.DeviceProfileActionSheetArgs
import javax.inject.Inject
import mapper.PersonProfilePresentationToUiMapper
import app.ui.view2.visible

class DeviceProfileActionSheet : Hilt_DeviceProfileActionSheet() {

    @Inject
    lateinit var personProfilePresentationToUiMapper: PersonProfilePresentationToUiMapper

    override val viewModel: DeviceProfileActionViewModel by viewModels()
    private val args by navArgs<DeviceProfileActionSheetArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getPerson(args.personId)
        // The observer below finds device_profile_view in the sheet's view, so this layout has to
        // be added before a state is bound.
        addActionItems(itemTypes = listOf(CustomLayout(layoutRes = R.layout.action_sheet_device_profile)))
        requireView().findViewById<View>(R.id.action_sheet_handle).visible()
        viewModel.viewState.observe(this) { viewState ->
            with(viewState) {
                // Each emission replaces the whole deviceProfile with a fresh mapping of
                // personProfile.
                requireView().findViewById<DeviceProfileView>(R.id.device_profile_view).deviceProfile =
                    personProfilePresentationToUiMapper.map(personProfile)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal and sends the same refresh value whether or not anything changed
        // in the sheet.
        setNavigationResult(
            DEVICE_PROFILE_RESULT,
            UPDATE_RESPONSES
        )
    }

    companion object {
        /**
         * The caller must read the result under this same key to receive UPDATE_RESPONSES.
         */
        const val DEVICE_PROFILE_RESULT = "device_profile_action"
        const val UPDATE_RESPONSES = "refresh"
    }
}
