/*
 * Shows a person's assignable devices as a selectable list and lets the user confirm one.
 * onViewCreated attaches the app bar and list listeners to the view model, then asks for the
 * person's details using the personId navigation argument. The view model's states come back
 * through onViewStateChanged, which redraws the list, the description text and the app bar. The
 * list's selected MAC address is the state the two paths share: taps report it to the view model,
 * and confirm reads it back from the list.
 */
package com.galdenix.residential.ui.mirivia

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.lantafen.MiriViaFragmentArgs
import app.mirivia.navigation.MiriViaDestinationMapper
import app.mirivia.navigation.DravaFenMapper
import common.provider.MiriViaViewState
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.mirivia.MiriViaViewModel
import com.galdenix.residential.ui.widget.mirivia.MiriViaView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class MiriViaFragment() : Hilt_MiriViaFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_assign_primary_device
    override val viewModel: MiriViaViewModel by viewModels()
    private val navArgs: MiriViaFragmentArgs by navArgs()

    @Inject
    lateinit var primaryAssignableDevicePresentationToUiMapper: DravaFenMapper

    @Inject
    override lateinit var destinationMapper: MiriViaDestinationMapper

    /**
     * Looked up on each access through requireView, so it is only usable while the fragment has a
     * view.
     */
    private val deviceListView: MiriViaView
        get() = requireView().findViewById(R.id.assign_primary_devices_list)

    /**
     * The cast throws ClassCastException if any other ViewState reaches this fragment, so the view
     * model must only emit MiriViaViewState.
     */
    override fun onViewStateChanged(viewState: ViewState): Unit = with(viewState as MiriViaViewState) {
        deviceListView.apply {
            // The selection from the view state replaces whatever the list held, so the view
            // model's assigned device wins on each redraw.
            selectedDeviceMacAddress = assignedPrimaryDeviceMacAddress
            // Each presentation device is paired with the person's image URL and turned into a
            // list item by the injected DravaFenMapper.
            updateAssignableDevices(assignableDevices.map {
                primaryAssignableDevicePresentationToUiMapper.map(
                    DravaFenMapper.MapperInput(
                        personImageUrl,
                        it
                    )
                )
            })
        }

        requireView().run {
            // The subtitle string is formatted with personName.
            findViewById<TextView>(R.id.assign_primary_device_description).text =
                getString(R.string.assign_primary_device_subtitle, personName)
            findViewById<TextView>(R.id.assign_primary_device_description).isVisible = isDescriptionVisible

            findViewById<ActionAppBar>(R.id.assign_primary_device_action_app_bar).apply {
                setActionEnabled(isConfirmActionEnabled)
                // The action shows its loading state while isDataLoading is true.
                setActionInLoadingState(isDataLoading)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ActionAppBar>(R.id.assign_primary_device_action_app_bar).apply {
            // The first lambda handles back and the second handles confirm. Confirm sends the
            // list's current selection, whether it came from a tap or from the last view state.
            setOnActionListener(ActionBarListener(
                { viewModel.navigateBack() },
                {
                    viewModel.onConfirmSelectionAction(deviceListView.selectedDeviceMacAddress)
                }
            ))
            setBackgroundColor(resolveViewThemeColor(R.color.still_100))
        }
        deviceListView.onPrimaryDeviceSelection = object : MiriViaView.OnPrimaryDeviceSelectionListener {
            override fun onPrimaryDeviceSelected(selectedDeviceMacAddress: String) {
                viewModel.onDeviceSelectionChanged(selectedDeviceMacAddress)
            }
        }

        // Called after both listeners are attached, so the resulting states reach a fully wired
        // view.
        viewModel.fetchPersonDetail(navArgs.personId)
    }
}
