/*
 * Turns a guest-password create request plus a separately supplied zone id into a
 * BrabeTecDataModel. MapperInput pairs the two so that mapToData takes a single argument.
 */
package app.wifi.mapping

import util.reflect.DataMapper
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import wifi.brabetec.data.BrabeTecDataModel
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecPasswordType as BrabeTecSecurityMode
import wifi.brabetec.domain.WifiPasswordCreateBrabeTecRequestDomainModel

class GuestBrabeTecMapper : DataMapper<GuestBrabeTecMapper.MapperInput, BrabeTecDataModel>() {

    data class MapperInput(
        val wifiPasswordCreateBrabeTec: WifiPasswordCreateBrabeTecRequestDomainModel,
        val brabeTecId: Int
    )

    /**
     * The type, enabled flag and security mode are fixed, so every result is an enabled GUEST zone
     * using ENCRYPTION_KEY. Only the key, expiry and content come from the request.
     */
    override fun mapToData(input: MapperInput): BrabeTecDataModel {
        val wifiPasswordCreateBrabeTec = input.wifiPasswordCreateBrabeTec
        /**
         * Arguments are positional, so their order must follow the BrabeTecDataModel constructor
         * parameters.
         */
        return BrabeTecDataModel(
            BrabeTecType.GUEST,
            input.brabeTecId,
            wifiPasswordCreateBrabeTec.encryptionKey,
            true,
            BrabeTecSecurityMode.ENCRYPTION_KEY,
            wifiPasswordCreateBrabeTec.expiresAtMilliseconds,
            wifiPasswordCreateBrabeTec.encryptionContent
        )
    }
}
