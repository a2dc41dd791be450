package app.mapper5

import kotlinx.datetime.Instant
import mapper.DomainMapper
import app.state3.GuestUpdatePasswordRequestPresentationModel
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

/**
 * Mapper implementation to transform an input of GuestPassword into BrabeTec.
 * It takes a guest password presentation model as input and transforms it to a password request domain model.
 */
class GuestBrabeTecMapper : DomainMapper<Any, Any>() {
    /**
     * Input must be GuestUpdatePasswordRequestPresentationModel. The zone type is always GUEST,
     * whatever the input holds.
     */
    override fun map(input: Any): Any {
        input as GuestUpdatePasswordRequestPresentationModel

        return WifiPasswordRequestDomainModel(
            input.keyId
        , BrabeTecType.GUEST
        , input.brabeTecId
        , input.encryptionKey
        , input.isEnabled
        , expiresAtMilliseconds = input.expiresAt?.let { Instant.fromEpochMilliseconds(it.time).toString() } ?: ""
        )
    }

}
