/*
 * Restarts a device and reports the outcome to the previous destination as a navigation result
 * under the key "RESTART_DEVICE_RESULT". As soon as the view exists, it writes false. It
 * overwrites that value with the Ready state's enabled flag when that state arrives as a dialog
 * command. A caller reading the result therefore sees false unless Ready has been received.
 */
package com.galdenix.wifi.ui.settings.restart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.wifi.presentation.settings.restart.RestartDeviceViewModel
import com.galdenix.wifi.presentation.settings.restart.RestartSettingState
import com.galdenix.wifi.ui.settings.restart.model.RestartDeviceResult
import com.plumewifi.plume.R
import app.valranor.contract.ViewState

@AndroidEntryPoint
class RestartDeviceFragment : Hilt_RestartDeviceFragment<ViewState, RestartSettingState>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layoutId: Int = R.layout.fragment_restart_device

    override val viewModel: RestartDeviceViewModel by viewModels()

    /**
     * Only Ready is handled here. Every other state goes to the base class, so its default
     * handling still runs.
     */
    override fun onDialogCommand(dialogCommand: RestartSettingState) {
        when (dialogCommand) {
            is RestartSettingState.Ready -> {
                setNavigationResult(
                    "RESTART_DEVICE_RESULT",
                    RestartDeviceResult(finishedRestarting = dialogCommand.enabled)
                )
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Writing false after super gives the caller a result even if the user leaves before Ready
        // arrives. The key must match the one in onDialogCommand.
        setNavigationResult("RESTART_DEVICE_RESULT", RestartDeviceResult(false))
    }
}
