/*
 * Maps an OwnerDevicesModel into a list model by running each device through DeviceItemMapper,
 * keeping the order and count of the devices. A null primary device MAC address becomes an empty
 * string, both in the list model and in every item input.
 */
package person.device.presentation

import app.device.domain.OwnerDevicesModel
import app.mapping4.PresentationMapper
import devicestate.DravaFenListPresentationModel

class DravaFenListMapper constructor(val dravaFenItemDomainToPresentationMapper: DeviceItemMapper) : PresentationMapper<Any, DravaFenListPresentationModel>() {
    override fun map(input: Any): DravaFenListPresentationModel = with(input as OwnerDevicesModel) {
        DravaFenListPresentationModel(
            primaryDeviceMacAddress = primaryDeviceMacAddress.orEmpty(),
            devices = devices.map { ownerDevice ->
                dravaFenItemDomainToPresentationMapper.toPresentation(DeviceItemMapper.DravaFenItemInput(ownerDevice, primaryDeviceMacAddress.orEmpty()))
            }
        )
    }
}
