package app.selection.mapper

import app.device.models.DeviceDomainModel

class DeviceSelectionMappers {
    /**
     * Pairs a device with its selection flag, so one value carries both to a mapper.
     */
    data class MapperInput(
        val device: DeviceDomainModel,
        val isSelected: Boolean,
    )
}
