package app.mapper5

import androidx.appcompat.widget.m_2
import mapper.DomainMapper as SerializingEncoder
import app.state3.GuestAddPasswordRequestPresentationModel
import wifi.brabetec.domain.WifiPasswordCreateBrabeTecRequestDomainModel

/**
 * Mapper implementation to transform a guest password creation request into an access zone creation request.
 * It takes a GuestAddPasswordRequestPresentationModel as input and transforms it to
 * WifiPasswordCreateBrabeTecRequestDomainModel.
 */
class SharedAccessSummaryMapper : SerializingEncoder<Any, Any>() {
    /**
     * Input must be GuestAddPasswordRequestPresentationModel. Only selected device ids across all
     * groups are sent.
     */
    override fun map(input: Any): Any {
        input as GuestAddPasswordRequestPresentationModel

        return WifiPasswordCreateBrabeTecRequestDomainModel(
            guestName = input.guestName
        , accessibleDevices = input.accessibleDevices.flatMap { sharedDevices -> sharedDevices.sharedDevices }
            .filter { it.selected }
            .map { it.deviceId }
        , encryptionKey = input.encryptionKey
        , expiresAt = input.expiresAt?.let { m_2.d(it) } ?: ""
        )
    }
}
