/*
 * Builds one node's connected-devices card: the node id passes straight through, the network
 * access id goes through NetworkAccessIdUiMapper and each device goes through DeviceItemUiMapper.
 */
package devicelist.mapper

import device.ConnectedDevicesCardUiModel
import app.common.mapper2.UiMapper
import app.model.ConnectedDevicesCardPresentationModel

class DeviceGroupUiMapper(
    private val networkAccessIdPresentationToUiMapper: NetworkAccessIdUiMapper,
    private val deviceItemPresentationToUiMapper: DeviceItemUiMapper
) : UiMapper<ConnectedDevicesCardPresentationModel, ConnectedDevicesCardUiModel>() {
    override fun mapInput(input: ConnectedDevicesCardPresentationModel): ConnectedDevicesCardUiModel {
        // Devices keep their list order, and an empty device list gives a card with no items.
        return ConnectedDevicesCardUiModel(
            input.nodeId,
            networkAccessIdPresentationToUiMapper.map(input.networkAccessId),
            input.devices
                .map { deviceItemPresentationToUiMapper.map(it) }
        )
    }
}
