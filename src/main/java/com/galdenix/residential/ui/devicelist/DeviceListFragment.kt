/*
 * Renders the device list screen from view states pushed by DeviceListViewModel and sends user
 * taps back to that view model. onViewStateChanged picks home, guest or internet-only devices
 * using selectedTabIndex, then shows either an empty-state panel or the adapter's list, plus
 * status banners and a basic-mode overlay. The tab listener updates selectedTabIndex and calls the
 * view model, which leads to a new render with the chosen tab. View lookups go through
 * requireView() getters, so they only work between onViewCreated and onDestroyView, and
 * onDestroyView undoes the adapter and listener wiring set up in onViewCreated.
 */
package com.galdenix.residential.ui.devicelist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.galdenix.common.ui.banner.DevicesStatusBannerView
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.residential.presentation.devicelist.viewmodel.DeviceListAction
import com.galdenix.residential.presentation.devicelist.viewmodel.DeviceListViewModel
import com.galdenix.residential.presentation.devicelist.viewmodel.DeviceListViewState
import com.galdenix.residential.ui.devicelist.adapter.DevicesListAdapter
import com.galdenix.residential.ui.devicelist.mapper.DeviceListPresentationToUiMapper
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import com.galdenix.common.ui.core.base.BottomNavigationOwner
import app.destination3.DataContextNavigationMapper
import devicelist.navigation.DeviceListClickListener
import devicelist.navigation.DeviceListScrollRunnable
import app.ui.view.addDividers
import javax.inject.Inject
import app.common.destination.DestinationMapper
import app.util10.ViewPositionUtils
import app.main.Retryable
import app.valranor.contract.ViewState
import connectionrequests.ConnectionRequestsPresentationDestination
import devicesettings.presentation.DeviceSettingsDestination
import dorvavel.DorvaVelPresentationDestination
import app.valranor.contract.ErrorState
import app.ui.view2.dimView
import app.ui.view2.showView
import app.ui.view2.gone
import app.ui.view2.visible

@AndroidEntryPoint
class DeviceListFragment : Hilt_DeviceListFragment<DeviceListViewState, ErrorState>(), Retryable {

    @Inject
    override lateinit var destinationMapper: DataContextNavigationMapper

    @Inject
    lateinit var deviceListPresentationToUiMapper: DeviceListPresentationToUiMapper

    /**
     * Injected into the fragment rather than the view, so the same adapter is reattached each time
     * the view is recreated.
     */
    @Inject
    lateinit var devicesListAdapter: DevicesListAdapter

    /**
     * 0 means home, 1 means guest, and any other value means internet-only. It is a fragment
     * field, so it outlives view recreation, and onViewCreated selects the matching tab again.
     */
    internal var selectedTabIndex: Int = 0

    /**
     * One shared instance, so the removal in onDestroyView matches the listener added in
     * onViewCreated.
     */
    private val tabSelectionListener = TabSelectionListener()

    private val _layoutId: Int = R.layout.fragment_device_list
    private val _viewModel: DeviceListViewModel by viewModels()

    /**
     * Runs for every new state and rewrites every part of the screen it touches, so nothing
     * depends on an earlier render. The cast on the next line has no effect because the parameter
     * already has that type.
     */
    override fun onViewStateChanged(viewState: DeviceListViewState) {
        viewState as DeviceListViewState

        // A DismissAction leaves tabs, list, empty state and overlay as they were, but the banners
        // and toolbar below are still refreshed.
        when (viewState.wpaMode) {
            is DeviceListAction.DismissAction -> {
            }
            else -> {
                val isRetryAction = viewState.wpaMode is DeviceListAction.RetryAction
                // Tabs appear only when all three conditions hold. For example, with
                // isCyviVanSsidSupported true but isPeopleCapable false, the tabs and the divider
                // are hidden.
                val showUnifiedGuestAndInternetOnlyNetworkTabs = !isRetryAction
                        && viewState.isCyviVanSsidSupported
                        && viewState.isPeopleCapable

                //UnifiedTabView visibility
                requireView().findViewById<View>(R.id.devices_list_divider_line).isVisible =
                    showUnifiedGuestAndInternetOnlyNetworkTabs
                tabLayout.isVisible = showUnifiedGuestAndInternetOnlyNetworkTabs

                //DeviceList
                val deviceList =
                    if (isRetryAction || !viewState.isPeopleCapable) viewState.homeDevices
                    else {
                        when (selectedTabIndex) {
                            0 -> viewState.homeDevices
                            1 -> viewState.guestDevices
                            else -> viewState.internetOnlyDevices
                        }
                    }

                when {
                    // An empty list for the chosen network hides the recycler and shows the
                    // empty-state panel instead.
                    deviceList.isEmpty() -> {
                        val isBasicMode = viewState.isBasicMode
                        devicesRecyclerView.gone()
                        requireView().findViewById<LinearLayout>(R.id.device_list_empty_state).visible()

                        // The button text is set again on every render, because the non-empty
                        // branch does not touch this view.
                        openWifiSettingsView.text = getString(R.string.device_list_empty_device_open_settings)
                        requireView().findViewById<TextView>(R.id.empty_state_wifiInfo).text =
                            if (isRetryAction || !viewState.isPeopleCapable) {
                                getString(
                                    R.string.device_list_empty_devices,
                                    getString(R.string.device_list_empty_state_home_network_wpa2_name)
                                )
                            } else {
                                // The network name in the message follows the same tab mapping as
                                // the device list, so the message names the tab that turned out
                                // empty.
                                when (selectedTabIndex) {
                                    0 -> getString(R.string.device_list_empty_devices,
                                        getString(R.string.device_list_empty_state_home_network_wpa2_name)
                                    )
                                    1 -> getString(R.string.device_list_empty_devices,
                                        getString(R.string.device_list_empty_state_guest_network_wpa2_name)
                                    )
                                    else -> getString(R.string.device_list_empty_devices,
                                        getString(R.string.device_list_empty_state_internet_only_network_wpa2_name)
                                    )
                                }
                            }

                        openWifiSettingsView.apply {
                            // In basic mode the button is dimmed and no click listener is set
                            // here.
                            if (!isBasicMode) {
                                // Make the Open Wifi Settings clickable
                                showView()
                                // The retry flag is passed in so the click handler knows which
                                // mode the screen was in when the listener was built.
                                setOnClickListener(DeviceListClickListener(this@DeviceListFragment, isRetryAction))
                            } else {
                                dimView()
                            }
                        }
                    }
                    else -> {
                        requireView().findViewById<LinearLayout>(R.id.device_list_empty_state).gone()
                        with(devicesRecyclerView) { visible() }

                        devicesListAdapter.apply {
                            noTypeMessageVisible = viewState.showNoTypingMessage
                            noTypeMessagePosition = viewState.noTypeDevicePosition
                            // The whole mapped list is replaced, and the four callbacks are
                            // reassigned on each render to point to this fragment's view model.
                            setItems(deviceListPresentationToUiMapper.map(deviceList))
                            onDeviceItemClicked = _viewModel::onDeviceItemAction
                            onPersonIconClicked = _viewModel::onPersonProfileAction
                            onDeviceIconClicked = _viewModel::onDeviceIconAction
                            onDeviceOverflowClicked = _viewModel::onDeviceOverflowAction
                        }

                        // Posting delays the scroll until the recycler has handled the items it
                        // was just given, so the position can be reached.
                        if (viewState.showNoTypingMessage) {
                            devicesRecyclerView.post(
                                DeviceListScrollRunnable(
                                    this,
                                    viewState.noTypeDevicePosition
                                )
                            )
                        }

                        if (viewState.showNoTypingMessage) {
                            // Tells the view model that the no-typing message was shown during
                            // this render.
                            _viewModel.onValvaDorFirstTimeExperienceAction()
                        }
                    }
                }

                // The overlay covers the list in basic mode. Its click handler is set in
                // onViewCreated.
                requireView().findViewById<View>(R.id.devices_list_basic_mode_overlay_view).setVisibility(
                    if (viewState.isBasicMode) View.VISIBLE else View.GONE
                )
            }
        }

        // Each banner is shown only when its list has entries. These three run even when the list
        // section was skipped above.
        showStatusBanner(
            viewState.quarantinedDevices,
            requireView().findViewById(R.id.quarantine_devices_card),
            R.plurals.device_list_quarantine_devices_status
        )
        showStatusBanner(
            viewState.unapprovedDevices,
            requireView().findViewById(R.id.device_list_new_connection_request_card),
            R.plurals.device_list_new_connection_devices_status
        )
        showStatusBanner(
            viewState.dorvaVel,
            requireView().findViewById(R.id.device_list_blocked_devices_card),
            R.plurals.device_list_blocked_devices_status
        )

        //configure toolbar
        appBar.navigationIconResourceId = null

        // Tapping the toolbar scrolls the outer NestedScrollView back to the top.
        appBar.setOnToolbarClickListener {
            scrollView.scrollTo(0, SCROLL_TO_TOP_POSITION)
        }
    }

    /**
     * Detaches the adapter, which outlives the view, so it no longer holds the old RecyclerView.
     * The tab listener is removed before the view is torn down.
     */
    override fun onDestroyView() {
        devicesRecyclerView.adapter = null
        tabLayout.removeOnTabSelectedListener(tabSelectionListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout.apply {
            addOnTabSelectedListener(tabSelectionListener)
            // Restores the tab saved in selectedTabIndex. If no tab exists at that index, nothing
            // is selected.
            getTabAt(selectedTabIndex)?.select()
        }

        devicesRecyclerView.apply {
            // Declares that item changes do not change the RecyclerView's own size, so the
            // recycler does not re-measure itself on each update.
            setHasFixedSize(true)
            addDividers(R.color.tertiary, R.dimen.list_item_divider_no_margin)
            adapter = devicesListAdapter
        }

        // Each banner and the overlay navigate through the base viewModel with a fixed
        // destination. No state is read at click time.
        requireView().findViewById<DevicesStatusBannerView>(R.id.quarantine_devices_card)
            .setOnClickListener { viewModel.navigate(DeviceSettingsDestination.EmptyDestination) }
        requireView().findViewById<DevicesStatusBannerView>(R.id.device_list_blocked_devices_card)
            .setOnClickListener { viewModel.navigate(DorvaVelPresentationDestination.BlockedDeviceList) }
        requireView().findViewById<DevicesStatusBannerView>(R.id.device_list_new_connection_request_card)
            .setOnClickListener { viewModel.navigate(ConnectionRequestsPresentationDestination) }
        requireView().findViewById<View>(R.id.devices_list_basic_mode_overlay_view)
            .setOnClickListener { viewModel.navigate(DeviceSettingsDestination.EmptyAltDestination) }
    }

    override val layoutId: Int get() = _layoutId

    /**
     * Notifies the hosting activity only if it implements BottomNavigationOwner. Any other
     * activity is skipped.
     */
    override fun onResumeInternal() {
        super.onResumeInternal()
        (requireActivity() as? BottomNavigationOwner)?.onFragmentResumed()
    }

    /**
     * Sets the count title and the name list. For example, ["A", "B"] gives the plural for
     * quantity 2, formatted with 2, and the text "A, B". An empty list hides the banner but still
     * sets its text.
     */
    private fun showStatusBanner(list: List<String>, view: DevicesStatusBannerView, stringFormat: Int) {
        view.isVisible = list.isNotEmpty()
        view.setTitleAndText(
            view.resources.getQuantityString(stringFormat, list.size, list.size),
            list.joinToString(separator = ", ")
        )
    }

    /**
     * Looked up fresh on each access, so it throws if used while there is no view.
     */
    private val appBar: CollapsingAppBar
        get() = requireView().findViewById(R.id.device_list_action_bar)

    /**
     * Retry scrolls to the top and expands the app bar with animation. It does not ask the view
     * model to reload.
     */
    override fun retry() {
        scrollView.scrollTo(0, 0)
        appBar.setExpanded(true, true)
    }

    internal val devicesRecyclerView: RecyclerView
       get() = requireView().findViewById(R.id.devices_list_container)

    internal val scrollView: NestedScrollView
        get() = requireView().findViewById(R.id.device_list_scroll_view)

    private val openWifiSettingsView: TextView
        get() = requireView().findViewById(R.id.open_wifi_settings_view)

    private val tabLayout: TabLayout
        get() = requireView().findViewById(R.id.devices_list_tab_layout)


    override val viewModel: DeviceListViewModel get() = _viewModel

    /**
     * Inner class, so it can write selectedTabIndex and reach the fragment's view model.
     */
    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(p0: TabLayout.Tab) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // Stores the new index first, so the render started by onTabSelectedAction picks
                // up the newly chosen tab's devices.
                selectedTabIndex = ViewPositionUtils.orZero(it.position)
                _viewModel.onTabSelectedAction()
            }
        }

        override fun onTabUnselected(p0: TabLayout.Tab) {}
    }

    companion object {
        /**
         * Vertical scroll offset used when the toolbar is tapped.
         */
        const val SCROLL_TO_TOP_POSITION : Int = 0
    }
}
