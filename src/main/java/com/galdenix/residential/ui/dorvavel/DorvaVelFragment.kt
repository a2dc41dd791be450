/*
 * A screen listing blocked devices that can be approved one at a time or all together. Each resume
 * asks the view model to fetch again, and every new view state is mapped item by item into the
 * injected adapter. The overflow button notifies the view model with Refresh. That command comes
 * back through onDialogCommand and opens an action sheet tagged with
 * APPROVE_BLOCKED_DEVICES_REQUEST_CODE. A child result under that same key triggers approve-all,
 * while a tap on a row's approve button sends that device's MAC address to the view model.
 */
package com.galdenix.residential.ui.dorvavel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.dorvavel.DorvaVelListViewState
import app.person.mapping.PersonImagePresentationMapper as BlockedDeviceItemPresentationMapper
import app.color.resolveViewThemeColor
import app.common.destination.DestinationMapper
import androidx.navigation.fragment.NavHostFragment
import app.ui.view.addDividers
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.dorvavel.viewmodel.DorvaVelListViewModel
import com.galdenix.residential.ui.dorvavel.adapter.DorvaVelAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DorvaVelFragment : Hilt_DorvaVelFragment<DorvaVelListViewState, DorvaVelListViewModel.Refresh>() {

    override val layoutId = R.layout.fragment_blocked_devices

    @Inject
    lateinit var dorvaVelAdapter: DorvaVelAdapter

    @Inject
    lateinit var blockedDeviceItemPresentationToUiMapper: BlockedDeviceItemPresentationMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val viewModel: DorvaVelListViewModel by viewModels()

    /**
     * The getter builds a new map on each read. Its key must equal the request code given to the
     * action sheet in onDialogCommand, or that sheet's result has no handler here.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(APPROVE_BLOCKED_DEVICES_REQUEST_CODE to ::approveDevicesActionSheetHandler)

    /**
     * The bundle contents are ignored, so any result delivered under this key counts as confirming
     * approve-all.
     */
    private fun approveDevicesActionSheetHandler(bundle: Bundle) {
        viewModel.onApproveAllDevicesConfirmed()
    }


    override fun onResume() {
        super.onResume()
        // Fetching here rather than once at creation reloads the list every time the screen
        // returns to the foreground.
        viewModel.fetchDorvaVel()
    }

    override fun onDialogCommand(dialogCommand: DorvaVelListViewModel.Refresh) {
        // Refresh is the only branch, and the parameter type is Refresh, so the action sheet opens
        // on every command received.
        when (dialogCommand) {
            is DorvaVelListViewModel.Refresh -> {
                DorvaVelActionSheet()
                    .apply {
                        // The same constant is both the requestCode argument and the fragment tag.
                        arguments = bundleOf("requestCode" to APPROVE_BLOCKED_DEVICES_REQUEST_CODE)
                    }
                    .show(
                        childFragmentManager,
                        APPROVE_BLOCKED_DEVICES_REQUEST_CODE,
                    )
            }
        }
    }

    override fun onViewStateChanged(viewState: DorvaVelListViewState) {
        // The whole item list is replaced on every state change, not just the changed rows.
        dorvaVelAdapter.setItems(
            viewState.dorvaVel.map { blockedDeviceModel ->
                blockedDeviceItemPresentationToUiMapper.map(blockedDeviceModel)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuActionBar = requireView().findViewById<ActionAppBar>(
            R.id.blocked_devices_action_bar
        )
        menuActionBar.setOnActionListener(
            NavigationActionListener(
                viewModel = viewModel
            )
        )
        // The overflow button opens no menu here; it sends Refresh, which onDialogCommand turns
        // into the approve-all action sheet.
        menuActionBar.onOverflowMenuButtonAction = {
            viewModel.notify(DorvaVelListViewModel.Refresh)
        }
        menuActionBar.setBackgroundColor(
            menuActionBar.resolveViewThemeColor(
                R.color.still_100
            )
        )

        with(requireView().findViewById<RecyclerView>(R.id.blocked_devices_list_view)) {
            // Fixed size tells RecyclerView that item changes will not alter the list's own
            // dimensions.
            setHasFixedSize(true)
            adapter = dorvaVelAdapter
            addDividers(
                color = R.color.tertiary,
                startMargin = R.dimen.list_item_divider_no_margin
            )
        }
        // Only the MAC address is passed on, so the view model identifies the device by that value
        // alone.
        dorvaVelAdapter.onApproveClicked = { deviceItemUiModel ->
            viewModel.onApproveDevice(deviceItemUiModel.macAddress)
        }
    }

    class NavigationActionListener(
        private val viewModel: DorvaVelListViewModel
    ) : ActionAppBar.ActionListener {
        /**
         * On this screen the action bar's save action only navigates back, and the menu action
         * does nothing.
         */
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }

        override fun onMenuClicked() =
            Unit
    }

    companion object {
        private const val APPROVE_BLOCKED_DEVICES_REQUEST_CODE = "APPROVE_BLOCKED_DEVICES_REQUEST_CODE"
    }
}
