/*
 * Shows a card of the devices with the most cellular data usage for one selectable period, with
 * arrows to step back through earlier periods. Changing the period type or the offset goes through
 * property setters, and each setter calls requestDataUsageHistory, which asks the view model for
 * data. When a view state arrives, renderViewState maps it together with the current offset and
 * type into UI data. That data sets the list, the arrow states and the subtitle. Clicks on list
 * rows are forwarded to the parent fragment as events.
 */
package com.galdenix.wifi.ui.cellular

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.freeze.ui.BaseCardView2
import app.device.events.MostActiveDeviceEvent
import app.cellular3.LteActiveDevicesUiMapper
import app.cellular3.UsagePeriodPresentationToUiMapper
import app.lte.model.DataUsageHistoryPeriodType
import app.lte.model.LteUsageRequestUiModel
import app.lte.model.LteDeviceDataUsageHistoryUiModel
import cellular.state.CellularMostActiveDevicesSummaryViewState
import com.galdenix.common.ui.view.InterceptTouchRecyclerView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.cellular.CellularMostActiveDevicesSummaryViewModel
import com.galdenix.wifi.ui.cellular.adapter.CellularDeviceNetworkConsumptionAdapter
import com.plumewifi.plume.R
import javax.inject.Inject
import app.valranor.contract.ErrorState
import app.ui.view.addDividers
import inflation.inflateView

class CellularNetworkMostActiveDevicesSummaryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCardView2<CellularMostActiveDevicesSummaryViewState, ErrorState>(
    context,
    attrs,
    R.attr.baseCardViewStyle,
) {

    override val viewModel: CellularMostActiveDevicesSummaryViewModel by viewModels()

    private val cellularMostActiveDevicesSubtitle by lazy {
        findViewById<TextView>(R.id.cellular_network_most_active_devices_summary_subtitle)
    }
    private val cellularMostActiveDevicesLeftArrow by lazy {
        findViewById<ImageView>(R.id.cellular_network_most_active_devices_summary_left_arrow)
    }
    private val cellularMostActiveDevicesRightArrow by lazy {
        findViewById<ImageView>(R.id.cellular_network_most_active_devices_summary_right_arrow)
    }
    private val cellularMostActiveDevicesEmptyView by lazy {
        findViewById<View>(R.id.cellular_network_most_active_devices_summary_empty_view)
    }
    private val cellularMostActiveDevicesList by lazy {
        findViewById<InterceptTouchRecyclerView>(R.id.cellular_network_most_active_devices_summary_list)
    }

    /**
     * Changing the type resets the offset to 0. That reset already triggers a fetch through the
     * offset's setter, and this setter then fetches again, so each type change issues two
     * requests.
     */
    var dataUsageHistoryPeriodType: DataUsageHistoryPeriodType = DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault
        set(value) {
            field = value
            dataUsageHistoryPeriodOffset = 0
            requestDataUsageHistory()
        }

    /**
     * Offset in periods relative to the current one, where 0 is the current period and negative
     * values are earlier periods.
     */
    private var dataUsageHistoryPeriodOffset = 0
        set(value) {
            // Only the current period and the 11 before it can be selected
            field = when {
                // Out-of-range values are clamped, not rejected. For example, pressing left at -11
                // computes -12, which is stored as -11. Pressing right at 0 computes 1, which is
                // stored as 0.
                value < -11 -> -11
                value > 0 -> 0
                else -> value
            }
            // The fetch runs even when clamping leaves the offset unchanged.
            requestDataUsageHistory()
        }

    @Inject
    lateinit var adapter: CellularDeviceNetworkConsumptionAdapter

    @Inject
    lateinit var lteDeviceDataUsageHistoryPresentationToUiMapper: LteActiveDevicesUiMapper

    @Inject
    lateinit var lteUsageRequestUiToPresentationMapper: UsagePeriodPresentationToUiMapper

    init {
        inflateView(
            R.layout.card_cellular_network_most_active_devices_summary,
            attachToRoot = true,
        )

        cellularMostActiveDevicesList.adapter = adapter
        cellularMostActiveDevicesList.addDividers(
            R.color.grey,
            R.dimen.most_active_devices_summary_divider_start_margin,
            R.dimen.list_item_divider_default_end_margin,
        )
        // The row's macAddress is passed on unchanged inside MostActiveDeviceEvent.
        adapter.onMostActiveDeviceClicked = { macAddress ->
            sendEventToParentFragment(MostActiveDeviceEvent(macAddress = macAddress))
        }
        // The arrows only adjust the offset; the offset's setter clamps the value and issues the
        // fetch.
        cellularMostActiveDevicesLeftArrow.setOnClickListener {
            dataUsageHistoryPeriodOffset = dataUsageHistoryPeriodOffset - 1
        }
        cellularMostActiveDevicesRightArrow.setOnClickListener {
            dataUsageHistoryPeriodOffset = dataUsageHistoryPeriodOffset + 1
        }

        // A property initializer does not run the custom setter, so assigning the default here is
        // what resets the offset and issues the first request.
        dataUsageHistoryPeriodType = DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault
    }

    override fun renderViewState(viewState: CellularMostActiveDevicesSummaryViewState) {
        // The mapper receives the offset and type as they are at render time, together with the
        // state's usages. It returns the arrow flags, the date-range text and the rows.
        val deviceNetworkConsumptions =
            lteDeviceDataUsageHistoryPresentationToUiMapper.map(
                LteActiveDevicesUiMapper.MapperInput(
                    periodOffset = dataUsageHistoryPeriodOffset,
                    periodType = dataUsageHistoryPeriodType,
                    presentationModel = viewState.deviceUsages,
                )
            ) as LteDeviceDataUsageHistoryUiModel

        val isLoading = viewState.isDataLoading
        // The empty view is shown while loading and the list otherwise, so exactly one of the two
        // is visible.
        cellularMostActiveDevicesEmptyView.visibility = if (isLoading) View.VISIBLE else View.GONE
        cellularMostActiveDevicesList.visibility = if (!isLoading) View.VISIBLE else View.GONE

        val isLeftArrowEnabled = deviceNetworkConsumptions.isLeftArrowEnabled
        val isRightArrowEnabled = deviceNetworkConsumptions.isRightArrowEnabled
        cellularMostActiveDevicesLeftArrow.isEnabled = isLeftArrowEnabled
        cellularMostActiveDevicesRightArrow.isEnabled = isRightArrowEnabled

        val deviceUsageDateRange = deviceNetworkConsumptions.deviceUsagesDateRange
        val mostActiveDevicesCount = viewState.mostActiveDevicesCount
        // The count selects the plural form and also fills the second format argument; the date
        // range fills the first.
        cellularMostActiveDevicesSubtitle.text = resources.getQuantityString(
            R.plurals.cellular_network_most_active_devices_summary_subtitle,
            mostActiveDevicesCount,
            deviceUsageDateRange,
            mostActiveDevicesCount
        )
        adapter.submitList(deviceNetworkConsumptions.deviceUsages)
    }

    /**
     * This is public, so it can also be called from outside to refetch with the current offset and
     * type.
     */
    fun requestDataUsageHistory() {
        viewModel.fetchCellularMostActiveDevicesSummary(
            lteUsagePeriod = lteUsageRequestUiToPresentationMapper.toPresentation(
                LteUsageRequestUiModel(
                    periodOffset = dataUsageHistoryPeriodOffset,
                    periodType = dataUsageHistoryPeriodType,
                )
            ),
        )
    }
}
