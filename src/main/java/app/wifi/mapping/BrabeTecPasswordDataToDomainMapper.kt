/*
 * Turns a password data model into the domain model, replacing its device MAC addresses with
 * domain devices taken from a supplied collection.
 */
package app.wifi.mapping

import androidx.fragment.app.orZero
import com.galdenix.wifi.data.device.model.DeviceDataModel
import mapper.DomainMapper
import wifi.brabetec.data.BrabeTecPasswordDataModel
import wifi.brabetec.domain.BrabeTecPasswordDomainModel

class BrabeTecPasswordDataToDomainMapper(
    private val deviceDataToDomainMapper: DeviceDataToDomainMapper
) : DomainMapper<BrabeTecPasswordDataToDomainMapper.MapperInput, BrabeTecPasswordDomainModel>() {

    data class MapperInput(
        val brabeTecPassword: BrabeTecPasswordDataModel,
        val devices: Collection<DeviceDataModel>
    )

    /**
     * Each MAC is looked up with find, so the first device with that address wins. A MAC with no
     * known device is dropped, and a MAC listed twice yields the device twice. With MACs ["aa",
     * "cc"] and only "aa" known, devices holds one entry.
     */
    override fun map(input: MapperInput): BrabeTecPasswordDomainModel = with(input) {
        BrabeTecPasswordDomainModel(
            id = brabeTecPassword.id,
            encryptionKey = brabeTecPassword.encryptionKey,
            isEnabled = brabeTecPassword.isEnabled,
            format = brabeTecPassword.format,
            devices = brabeTecPassword
                .devicesMacAddresses
                .mapNotNull { deviceMacAddress ->
                    devices
                        .find { it.macAddress == deviceMacAddress }
                        ?.let(deviceDataToDomainMapper::map)
                },
            expiresAtMilliseconds = brabeTecPassword.expiresAtMilliseconds,
            brabeTec = brabeTecPassword.brabeTec,
            brabeTecId = brabeTecPassword.brabeTecId.orZero()
        )
    }
}
