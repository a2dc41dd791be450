/*
 * Assembles domain password details from a PasswordDevicesInput.
 */
package app.wifi.mapping

import androidx.fragment.app.orZero
import mapper.DomainMapper
import wifi.brabetec.domain.BrabeTecPasswordDetailsDomainModel
import app.wifi.mapping.PasswordDevicesInput

class BrabeTecDomainMapper : DomainMapper<PasswordDevicesInput, BrabeTecPasswordDetailsDomainModel>(){

    /**
     * specificDevices fills devices and inheritedDevices fills accessibleDevices, so the two lists
     * stay apart. The description comes from the input itself, not from the password.
     */
    override fun map(input: PasswordDevicesInput): BrabeTecPasswordDetailsDomainModel = with(input) {
        BrabeTecPasswordDetailsDomainModel(
            id = password.id,
            encryptionKey = password.encryptionKey,
            isEnabled = password.isEnabled,
            format = password.format,
            devices = specificDevices,
            accessibleDevices = inheritedDevices,
            expiresAtMilliseconds = password.expiresAtMilliseconds,
            brabeTec = password.brabeTec,
            brabeTecId = password.brabeTecId.orZero(),
            description = description,
        )
    }
}
