/*
 * Shows a list of devices for a person and lets the user submit one of them from an action app
 * bar. Each new view state re-maps the devices to UI models, each paired with the person's image
 * URL, and refreshes the list, the description subtitle and whether the action button is enabled.
 * Clicking close calls the view model's navigateBack, and clicking the action submits the MAC
 * address currently selected in the list.
 */
package com.galdenix.residential.ui.newperson.mirivia

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import assignprimarydevicestate.MiriViaViewState
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.newperson.mirivia.MiriViaViewModel
import com.galdenix.residential.ui.widget.mirivia.MiriViaView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import app.injection.assign.MiriViaViewListener
import app.navigation5.DelegatingDestinationMapper
import app.mirivia.navigation.DravaFenMapper
import clicks.BaseFragment

@AndroidEntryPoint
class MiriViaFragment : Hilt_MiriViaFragment<MiriViaViewState, MiriViaAction>() {

    @Inject
    override lateinit var destinationMapper: DelegatingDestinationMapper

    @Inject
    lateinit var primaryAssignableDevicePresentationToUiMapper: DravaFenMapper

    override val layoutId = R.layout.fragment_assign_primary_device

    override val viewModel: MiriViaViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar is looked up again on each state change, so these listeners and the
        // background color are set once per view creation.
        requireView().findViewById<ActionAppBar>(R.id.assign_primary_device_action_app_bar)
            .apply {
                // Reads selectedDeviceMacAddress only at click time, so the latest selection is
                // submitted.
                setOnActionListener(ActionBarListener(
                    onCloseClick = {
                        viewModel.navigateBack()
                    },
                    onActionClick = {
                        viewModel.onSubmitAction(deviceListView.selectedDeviceMacAddress)
                    }
                ))

                this.setBackgroundColor(resolveViewThemeColor(this, resource = R.color.still_100))
            }
    }

    override fun onViewStateChanged(viewState: MiriViaViewState) {
        val devices =
            viewState.devices.map {
                // Every device is paired with the same personImageUrl from the current state.
                val mapper =
                    primaryAssignableDevicePresentationToUiMapper.map(
                        DravaFenMapper.MapperInput(
                            viewState.personImageUrl,
                            it,
                        ),
                    )
                mapper
            }
        deviceListView.updateAssignableDevices(devices)
        // A new listener wrapping this fragment is attached on every state update.
        deviceListView.setOnPrimaryDeviceSelection(MiriViaViewListener(this))

        val description =
            viewState.description

        requireView().findViewById<TextView>(R.id.assign_primary_device_description).apply {
            // An empty description hides the subtitle, though its text is still formatted below.
            visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
            text = getString(R.string.assign_primary_device_subtitle, description)
        }

        requireView().findViewById<ActionAppBar>(R.id.assign_primary_device_action_app_bar)
            .apply {
                setActionEnabled(viewState.isActionEnabled)
            }
    }

    /**
     * Looked up on each access through requireView, which throws if the fragment has no view.
     */
    private val deviceListView: MiriViaView
        get() = requireView().findViewById(R.id.assign_primary_devices_list)
}
