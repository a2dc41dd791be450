/*
 * Builds domain zone details by joining a dashboard item with a collection of known devices.
 * MapperInput pairs the two. The same devices collection goes to
 * BrabeTecPasswordDataToDomainMapper for every key, and the zone's accessible MAC addresses are
 * resolved against it.
 */
package app.wifi.mapping

import com.galdenix.wifi.data.device.model.DeviceDataModel
import androidx.fragment.app.orZero
import mapper.DomainMapper
import wifi.brabetec.data.BrabeTecDashboardItem
import wifi.brabetec.domain.BrabeTecDetails

class BrabeTecDataToDomainMapper(
    private val brabeTecPasswordDataToDomainMapper: BrabeTecPasswordDataToDomainMapper,
    private val deviceDataToDomainMapper: DeviceDataToDomainMapper
) : DomainMapper<BrabeTecDataToDomainMapper.MapperInput, BrabeTecDetails>() {

    data class MapperInput(
        val brabeTec: BrabeTecDashboardItem,
        val devices: Collection<DeviceDataModel>
    )

    /**
     * A MAC address with no matching device is dropped: ["aa", "bb"] with only "aa" known gives
     * one accessible device. Each address scans the collection with find and takes the first
     * match.
     */
    override fun map(input: MapperInput): BrabeTecDetails = with(input) {
        BrabeTecDetails(
            id = brabeTec.brabeTecId.orZero(),
            type = brabeTec.type,
            description = brabeTec.description,
            keys = brabeTec
                .keys
                .map {
                    brabeTecPasswordDataToDomainMapper.map(
                        BrabeTecPasswordDataToDomainMapper.MapperInput(
                            brabeTecPassword = it,
                            devices = devices
                        )
                    )
                },
            accessibleDevices = brabeTec
                .accessibleDevices
                .mapNotNull { macAddress ->
                    devices
                        .find { it.macAddress == macAddress }
                        ?.let(deviceDataToDomainMapper::map)
                }
        )
    }
}
