/*
 * A card that asks its view model for a device data-usage summary for a usage period, then shows
 * the most active devices as a divided list with a subtitle, or an empty view when there are none.
 * setSolmeLioUsagePeriod maps the UI period to a presentation period before the fetch.
 * renderViewState maps the view state's deviceUsages into a UI model that drives the list and the
 * visibility of all three views. Each render also replaces the adapter's click callback, so device
 * taps go to the parent fragment according to the latest state's basic-mode flag.
 */
package com.galdenix.wifi.ui.isp.mostactivedevices

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.freeze.ui.BaseCardView2
import com.galdenix.common.ui.view.InterceptTouchRecyclerView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.isp.mostactivedevices.IspMostActiveDevicesSummaryViewModel
import com.galdenix.wifi.ui.isp.adapter.IspDeviceNetworkConsumptionAdapter
import com.plumewifi.plume.R
import app.ui.view.addDividers
import app.device.events.DeviceSelectionCleared
import app.device.events.MostActiveDeviceEvent
import isp.IspMostActiveDevicesSummaryViewState as IspMostActiveDevicesSummary
import app.valranor.contract.ErrorState
import presentation.isp.SolmeLioTestStateReverseMapper
import presentation.isp.NetworkConsumptionSummaryMapper
import app.network.ui.SolmeLioUsagePeriod
import inflation.inflateView

class SolmeLioMostActiveDevicesSummaryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    BaseCardView2<IspMostActiveDevicesSummary, ErrorState>(
        context,
        attrs,
        R.attr.baseCardViewStyle,
    ) {

    override val viewModel: IspMostActiveDevicesSummaryViewModel by viewModels()

    /**
     * Shared with renderViewState, which submits each mapped list to it and reassigns its click
     * callback.
     */
    lateinit var adapter: IspDeviceNetworkConsumptionAdapter
    lateinit var solmeLioMostActiveDevicesPresentationToUiMapper: NetworkConsumptionSummaryMapper
    lateinit var solmeLioUsagePeriodUiToPresentationMapper: SolmeLioTestStateReverseMapper
    /**
     * The lookups are lazy, so each view is found on first use, after inflateView in init has
     * added the layout's children.
     */
    private val mostActiveDevicesSubTitle by lazy {
        findViewById<TextView>(R.id.network_usage_details_most_active_devices_sub_title)
    }
    private val mostActiveDevicesList by lazy {
        findViewById<InterceptTouchRecyclerView>(R.id.network_usage_details_most_active_devices_list)
    }
    private val mostActiveDevicesEmptyView by lazy {
        findViewById<View>(R.id.network_usage_details_most_active_device_empty_view)
    }

    init {
        // With attachToRoot = true, the inflated views become children of this card, so the
        // findViewById lookups above search inside them.
        inflateView(
            R.layout.card_isp_network_details_most_active_devices, attachToRoot = true
        )
        mostActiveDevicesList.adapter = adapter
        mostActiveDevicesList.addDividers(
            color = R.color.grey,
            startMargin = R.dimen.isp_details_most_active_devices_summary_divider_start_margin,
        )
        setSolmeLioUsagePeriod(SolmeLioUsagePeriod.Default)
    }

    override fun renderViewState(viewState: IspMostActiveDevicesSummary) {
        solmeLioMostActiveDevicesPresentationToUiMapper.map(viewState.deviceUsages)
            .let { solmeLioConsumptionUiModel ->
                with(mostActiveDevicesSubTitle) {
                    text = solmeLioConsumptionUiModel.mostActiveDevicesSubtitleText
                    // The empty check below hides it again when there are no devices.
                    visibility =
                        if (solmeLioConsumptionUiModel.isMostActiveDevicesSubTitleVisible) View.VISIBLE else View.GONE
                }
                adapter.submitList(solmeLioConsumptionUiModel.devicesNetworkConsumption.toMutableList())
                // With zero devices, the list and subtitle are GONE and the empty view is VISIBLE,
                // whatever the mapper's subtitle flag. With three devices, the list is VISIBLE,
                // the empty view is GONE and the subtitle follows that flag.
                solmeLioConsumptionUiModel.devicesNetworkConsumption.isEmpty().let { isEmpty ->
                    mostActiveDevicesList.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    if (isEmpty) mostActiveDevicesSubTitle.visibility = View.GONE
                    mostActiveDevicesEmptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                }
                // The callback is rebuilt on every render so it captures the current isBasicMode
                // value.
                setupMostActiveDeviceListener(isClearSelectionEnabled = viewState.isBasicMode)
            }
    }

    /**
     * The UI period is mapped to the presentation period first, and the function returns whatever
     * the fetch call returns.
     */
    fun setSolmeLioUsagePeriod(solmeLioUsagePeriod: SolmeLioUsagePeriod) =
        viewModel.fetchDeviceDataUsagesSummary(
            solmeLioUsagePeriodUiToPresentationMapper.map(solmeLioUsagePeriod)
        )

    private fun setupMostActiveDeviceListener(
        isClearSelectionEnabled: Boolean,
    ) {
        // In basic mode every tap clears the selection and the MAC address is ignored. Otherwise
        // the tapped device's MAC address is sent in a MostActiveDeviceEvent.
        adapter.onMostActiveDeviceClicked = { macAddress ->
            if (isClearSelectionEnabled) {
                sendEventToParentFragment(DeviceSelectionCleared)
            } else {
                sendEventToParentFragment(MostActiveDeviceEvent(macAddress = macAddress))
            }
        }
    }
}
