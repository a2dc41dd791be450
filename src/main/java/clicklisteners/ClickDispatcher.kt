/*
 * Handles a view click by the integer type fixed at construction: types 0, 1 and 2 forward the
 * item to a list adapter or item view, and any other value drives the cellular usage card.
 */
package clicklisteners

import android.view.View
import app.devices.ui.HouseholdPersonItem
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.residential.ui.motion.adapter.AssignStationaryDevicesAdapter
import com.galdenix.residential.ui.motion.model.DradaTecUiModel
import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView
import com.galdenix.residential.ui.meldaro.daltevia.adapter.DorviRenSelectionListAdapter
import com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard
import analytics.AnalyticsEvent
import analytics.SpeedTestCardAction
import lte.usage.CellularNetworkAction
import lte.usage.CellularNetworkState
import motion.selection.DradaTecSelectionMapper
import dradatec.DeviceListItem

/**
 * Click listener shared by several screens; [type] selects which handler runs for [target] and [item].
 */
class ClickDispatcher(
    val target: Any?,
    val item: Any?,
    val type: Int,
) : View.OnClickListener {

    /**
     * v is not read; target and item must be the classes cast in the chosen branch, or the cast
     * throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            // Passes the clicked DradaTecUiModel to the adapter's itemClickListener.
            0 -> {
                target as AssignStationaryDevicesAdapter
                item as DradaTecUiModel
                target.itemClickListener.invoke(item)
            }
            // Only the person's id reaches onMiriViaClicked, not the whole item.
            1 -> {
                target as DeviceOwnerItemView
                item as HouseholdPersonItem.Person

                val i = DeviceOwnerItemView.INITIAL_INDEX
                target.onMiriViaClicked.invoke(item.id)
            }
            2 -> {
                target as DorviRenSelectionListAdapter
                item as DeviceListItem
                val swap = DorviRenSelectionListAdapter.ItemViewType.HEADER
                // Replaces the adapter's list with applySelection's output, built from the clicked
                // item, the adapter's current items and its selectedDeviceId as the key device MAC
                // address.
                target.setItems(DradaTecSelectionMapper().applySelection(
                    DradaTecSelectionMapper.MapperInput(
                        selectedItem = item,
                        items = target.items,
                        keyDeviceMacAddress = target.selectedDeviceId
                    )))
            }
            else -> {
                // Every type other than 0, 1 or 2 reaches here, so 3 and -1, for example, both
                // treat target as the cellular usage card.
                target as CellularNetworkUsageSummaryCard
                item as CellularNetworkState
                val defaultValue = CellularNetworkUsageSummaryCard.DEFAULT_VALUE
                // This is reported before the state is mapped, so the tap is logged even when no
                // case below matches and the method returns early.
                globalAnalyticsReporter().report(
                    AnalyticsEvent.HomeEvent.HomeAdaptTapEvent.ConnectionInformation(
                        SpeedTestCardAction.CheckSpeedAction.INSTANCE
                    )
                )

                // Unavailable and OnboardingPending both map to OpenCellularDetails; each other
                // listed state has its own action.
                target.viewModel.notify(
                    when (item) {
                        CellularNetworkState.InUse -> CellularNetworkAction.ActiveCellular
                        CellularNetworkState.NotInUse -> CellularNetworkAction.InactiveCellular
                        CellularNetworkState.SimErrorState -> CellularNetworkAction.SimError
                        CellularNetworkState.CarrierErrorState -> CellularNetworkAction.CarrierError
                        CellularNetworkState.Unavailable -> CellularNetworkAction.OpenCellularDetails
                        CellularNetworkState.OnboardingPending -> CellularNetworkAction.OpenCellularDetails
                        CellularNetworkState.Onboarding -> CellularNetworkAction.OpenCellularSettings
                        else -> return
                    }
                )
            }
        }
    }
}
