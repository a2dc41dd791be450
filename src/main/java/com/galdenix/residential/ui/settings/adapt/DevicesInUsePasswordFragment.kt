/*
 * Shows the devices that use one password on an access-settings screen. When the view is created,
 * it sends the password id from the navigation arguments to the view model. It also wires the
 * action bar and gives the injected adapter to the list. Each view state that arrives rebuilds the
 * action bar's title and buttons, maps every presentation item to a UI item and replaces the
 * adapter's contents.
 */
package com.galdenix.residential.ui.settings.adapt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.settings.adapt.DevicesInUsePasswordFragmentArgs
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.settings.adapt.DevicesInUsePasswordViewModel
import com.galdenix.residential.ui.settings.adapt.adapter.SharedDevicesAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mapper.DevicesInUsePresentationToSharedDevicesUiMapper
import app.common.destination.DestinationMapper
import app.password.state.DevicesInUsePasswordViewState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class DevicesInUsePasswordFragment : Hilt_DevicesInUsePasswordFragment<ViewState, ErrorState>() {

    /**
     * The view model is scoped to this fragment, so it outlives view recreation but not the
     * fragment itself.
     */
    override val viewModel by viewModels<DevicesInUsePasswordViewModel>()
    private val navArgs by navArgs<DevicesInUsePasswordFragmentArgs>()

    @Inject
    lateinit var devicesInUsePresentationToSharedDevicesUiMapper: DevicesInUsePresentationToSharedDevicesUiMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var sharedDevicesAdapter: SharedDevicesAdapter

    override val layoutId: Int = R.layout.fragment_devices_in_use_password

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast throws if the base class ever delivers any other ViewState subtype.
        val viewState = viewState as DevicesInUsePasswordViewState
        val deviceCount = viewState.devicesInUse.size
        val topLevelActionAppBar =
            requireView().findViewById<ActionAppBar>(R.id.devices_in_use_action_bar)
        // With zero devices the title is blank. Otherwise the count picks the plural form and
        // fills its placeholder, so 3 devices passes 3 for both.
        topLevelActionAppBar.setTitle(
            if (deviceCount != 0) {
                topLevelActionAppBar.resources.getQuantityString(
                    R.plurals.access_settings_devices_in_use,
                    deviceCount,
                    deviceCount
                )
            } else {
                ""
            }
        )
        // These bar settings are reapplied on every state change, not only once in onViewCreated.
        topLevelActionAppBar.saveButtonTitle = getString(R.string.done)
        topLevelActionAppBar.setActionEnabled(true)
        topLevelActionAppBar.setNavigationButtonVisible(false)
        // The whole list is replaced each time, so an empty state clears the adapter.
        sharedDevicesAdapter.setItems(viewState.devicesInUse.map {
            devicesInUsePresentationToSharedDevicesUiMapper.map(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated(navArgs.passwordId)
        requireView().findViewById<ActionAppBar>(R.id.devices_in_use_action_bar)
            .apply {
                // Both the back and the done action just leave the screen
                setOnActionListener(
                    ActionBarListener(
                        { viewModel.navigateBack() },
                        { viewModel.navigateBack() }
                    )
                )
                setBackgroundColor(resolveViewThemeColor(R.color.still_100))
            }
        requireView().findViewById<RecyclerView>(R.id.devices_in_use_list)
            .apply {
                // This is the same injected adapter that onViewStateChanged fills.
                adapter = sharedDevicesAdapter
            }
    }
}
