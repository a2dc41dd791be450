package app.selection.mapper

import app.device.models.DeviceDomainModel
import app.timeout.TimeoutSettingsDeviceDomainModel

class DeviceSelectionMappers {
    /**
     * Pairs a device with its selection flag, so one value carries both to a mapper.
     */
    data class MapperInput(
        val device: DeviceDomainModel,
        val isSelected: Boolean,
    )

    /** Maps a device, with the given selection, to the timeout settings' device entry (its icon name stands for its image). */
    fun map(input: MapperInput): TimeoutSettingsDeviceDomainModel = input.device.run {
        TimeoutSettingsDeviceDomainModel(
            macAddress = macAddress,
            name = name,
            assignedEmployeeImageUrl = personImageUrl,
            sharedDeviceImage = iconResourceName,
            imageUrl = iconResourceName,
            isSelected = input.isSelected,
            category = category,
            brand = brand,
            model = model,
            isThisDevice = isCurrentDevice
        )
    }
}
