package app.mapper5

import app.mapping4.PresentationMapper
import app.state3.NetworkPassword
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import wifi.brabetec.domain.BrabeTecPasswordDomainModel

/**
 * Mapper implementation to transform BrabeTecPassword into Network Password
 * It takes an access zone password as input and transforms it into network password model
 */
class BrabeTecTypeMapper : PresentationMapper<Any, Any>() {

    /**
     * Input must be BrabeTecPasswordDomainModel; the cast throws otherwise.
     */
    override fun map(input: Any): Any {
        input as BrabeTecPasswordDomainModel
        // Only HOME and INTERNET_ONLY zones are supported; any other zone type throws
        // IllegalArgumentException.
        return when (input.brabeTec) {
            // The fourth argument is the number of devices on the key, not a device list.
            BrabeTecType.HOME -> NetworkPassword.Home(
                input.id
        , input.encryptionKey
        , input.isEnabled
        , input.devices.size
        , input.expiresAtMilliseconds
        )
            BrabeTecType.INTERNET_ONLY -> NetworkPassword.InternetOnly(
                input.id
        , input.encryptionKey
        , input.isEnabled
        , input.devices.size
        , input.expiresAtMilliseconds
        )
            else -> throw IllegalArgumentException("Could not map ${BrabeTecPasswordDomainModel::class.simpleName}")
        }
    }
}
