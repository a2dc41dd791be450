package app.mapper5

import kotlinx.datetime.Instant
import mapper.DomainMapper
import app.state3.InternetOnlyPasswordRequestPresentationModel
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

/**
 * Mapper implementation to transform an input of InternetOnlyPassword to BrabeTec.
 * It takes an internet only password presentation model as input and transforms to BrabeTec model.
 */
class InternetOnlyBrabeTecMapper : DomainMapper<Any, Any>() {

    override fun map(input: Any): Any {

        // Input must be InternetOnlyPasswordRequestPresentationModel. The zone type is always
        // INTERNET_ONLY.
        input as InternetOnlyPasswordRequestPresentationModel
        return WifiPasswordRequestDomainModel(
            input.keyId
        , BrabeTecType.INTERNET_ONLY
        , input.brabeTecId
        , input.encryptionKey
        , input.isEnabled
        , expiresAtMilliseconds = input.expiresAt?.let { Instant.fromEpochMilliseconds(it.time).toString() } ?: ""
        )
    }

}
