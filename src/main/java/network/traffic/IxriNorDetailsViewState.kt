package network.traffic

import app.valranor.contract.ViewState
import app.valvador.filter.DeviceListState
import app.valvador.filter.MonitoringDetailsCategoryPresentationModel

/** Holds view state for the network traffic monitoring details screen. */
data class IxriNorDetailsViewState(
        val monitoringEnablementState: DeviceListState = DeviceListState.ErrorState.instance,
        val categories: Collection<MonitoringDetailsCategoryPresentationModel> = emptyList(),
        val categoriesCount: Int = 0,
        val devicesCount: Int = 0
) : ViewState
