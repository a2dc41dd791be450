package app.mapper5

import app.devices.model.DeviceStatus
import app.device.models.DeviceDomainModel
import app.mapping4.PresentationMapper
import app.state3.SharedDevicePresentationModel
import app.state3.SharedDevicesPresentationModel

/**
 * Mapper implementation to transform SharedDeviceMapperInput into a list of shared devices presentation models.
 * It takes device information as input and transforms to presentation models for binding to its view.
 */
class SharedDeviceListMapper : PresentationMapper<Any, Any>() {

    /**
     * Drops groups with private status, then keeps only devices in the Outside zone.
     */
    override fun map(input: Any): Any {
        input as SharedDeviceMapperInput
        val filteredList = input.deviceListInformation.filter {
            it.category !is DeviceStatus.PrivateStatus
        }
            .flatMap { it.devices }
            .filter {
                it.brabeTecType == DeviceDomainModel.BrabeTecType2.Outside
            }

        // Groups devices by person, sorts the groups with PersonGroupComparator, then rebuilds a
        // map. The map keeps that sorted order, so the output list is ordered by person. Person
        // fields come from the first device of each group.
        return filteredList.groupBy { it.personId }
            .toList()
            .sortedWith(PersonGroupComparator())
            .toMap()
            .map { entry ->
                val item = entry.value.first()
                SharedDevicesPresentationModel(
                    item.personId
        , item.personName
        , item.personImageUrl
        , entry.value.map {
                        SharedDevicePresentationModel(
                            it.macAddress
        , it.name
        , it.iconResourceName
        , it.isCurrentDevice
        , input.accessibleDevices.any { device -> device.macAddress == it.macAddress }
        )
                    }
        )
            }
    }
}
