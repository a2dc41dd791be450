package app.mapper5

import mapper.DomainMapper
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

/**
 * Mapper implementation to transform an input of ZalnoRen to BrabeTec.
 * It takes a home password input as input and transforms to BrabeTec model.
 */
class HomeBrabeTecMapper : DomainMapper<Any, Any>() {

    /**
     * Input must be MapperInput. The zone type is always HOME, and the zone id comes from the
     * wrapper, not from the password.
     */
    override fun map(input: Any): Any {
        input as MapperInput

        return WifiPasswordRequestDomainModel(
            keyId = input.password.keyId,
            brabeTec = BrabeTecType.HOME,
            brabeTecId = input.brabeTecId,
            encryptionKey = input.password.encryptionKey,
            isEnabled = input.password.isEnabled,
            expiresAtMilliseconds = ""
        )
    }

}
