/*
 * Builds a TimeoutSettingsModel from selector state for a network zone, converting device rows
 * back to domain models through the injected DeviceSelectorToDomainMapper.
 */
package presentation.selector

import mapper.DomainMapper
import app.timeout.TimeoutSettingsDomainModel as TimeoutSettingsModel
import devices2.NetworkId as NetworkZone
import presentation.DeviceSelectorPresentationModel
import presentation.PersonSelectorPresentationModel

class TimeoutDomainMapper(
    private val deviceSelectorToDomainMapper: DeviceSelectorToDomainMapper
) : DomainMapper<TimeoutDomainMapper.MapperInput, TimeoutSettingsModel>() {

    /**
     * Bundles what map reads in one value; duration is in minutes, as the conversion in map shows.
     */
    data class MapperInput(
        val networkZone: NetworkZone,
        val devices: List<DeviceSelectorPresentationModel>,
        val employees: List<PersonSelectorPresentationModel>,
        val duration: Int
    )

    override fun map(input: MapperInput): TimeoutSettingsModel {
        return when (input.networkZone) {
            NetworkZone.NetworkAccessIdDomainModelInstance -> {
                val devices = input.devices.map(deviceSelectorToDomainMapper::toDomain)
                // Minutes to milliseconds: 15 gives 15 * 60 * 1000L = 900000; the Long factor
                // makes the last multiplication happen in Long.
                val durationInMilliseconds = input.duration * 60 * 1000L
                TimeoutSettingsModel(
                    devices = devices,
                    durationInMilliseconds = durationInMilliseconds
                )
            }
            // Guest, Secondary and Flex ignore devices and duration and return a default
            // TimeoutSettingsModel.
            NetworkZone.Guest, NetworkZone.Secondary -> TimeoutSettingsModel()
            NetworkZone.Flex -> TimeoutSettingsModel()
        }
    }
}
