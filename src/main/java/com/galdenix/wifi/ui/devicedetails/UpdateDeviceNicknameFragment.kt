/*
 * Shows a screen for editing a device nickname. When the view is created it reads a MAC address
 * from the fragment arguments, binds the action bar to the hosting activity, shows the nav bar and
 * attaches NicknameAppBarListener. It then passes the address to the view model. Each view state
 * the fragment receives writes its nickname into the input field.
 */
package com.galdenix.wifi.ui.devicedetails

import app.ui.devicedetails.NicknameAppBarListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util3.ActionAppBarBinder
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.wifi.presentation.devicedetails.UpdateDeviceNicknameViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import navigation.NavigationHelper
import device.viewstate.UpdateDeviceNicknameViewState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class UpdateDeviceNicknameFragment : Hilt_UpdateDeviceNicknameFragment<UpdateDeviceNicknameViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId = R.layout.fragment_edit_device_nickname
    override val viewModel by viewModels<UpdateDeviceNicknameViewModel>()
    /**
     * Reads the arguments only on first access, and requireArguments throws if none were set; a
     * missing "macAddress" key gives the empty-string default.
     */
    val macAddressLazy = lazy {
        requireArguments().getString("macAddress", "")
    }
    private val macAddress by macAddressLazy

    override fun onViewStateChanged(viewState: UpdateDeviceNicknameViewState) {
        with(viewState) {
            // Each new state replaces whatever text is in the field, including text the user has
            // typed.
            requireView().findViewById<InputFieldView>(R.id.edit_device_name_input).text = deviceNickname
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ActionAppBarBinder.bind(
            NavigationHelper.requireAppCompatActivity(this),
            requireView().findViewById(R.id.edit_device_name_action_bar)
        )

        NavigationHelper.showNavBar(this).runFullTransition()

        requireView().findViewById<ActionAppBar>(R.id.edit_device_name_action_bar)
            .setOnActionListener(NicknameAppBarListener(this))

        // This runs last, once the view exists, because onViewStateChanged finds the input through
        // requireView, which throws when there is no view.
        viewModel.onViewCreate(macAddress)
    }

}
