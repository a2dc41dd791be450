package app.mapper5

import kotlinx.datetime.Instant
import mapper.DomainMapper
import app.state3.GuestAddPasswordRequestPresentationModel
import wifi.brabetec.domain.WifiPasswordCreateBrabeTecRequestDomainModel

/**
 * Mapper implementation to transform a guest password creation request into an access zone creation request.
 * It takes a GuestAddPasswordRequestPresentationModel as input and transforms it to
 * WifiPasswordCreateBrabeTecRequestDomainModel.
 */
class SharedAccessSummaryMapper : DomainMapper<Any, Any>() {
    /**
     * Input must be GuestAddPasswordRequestPresentationModel. Only selected device ids across all
     * groups are sent.
     */
    override fun map(input: Any): Any {
        input as GuestAddPasswordRequestPresentationModel

        return WifiPasswordCreateBrabeTecRequestDomainModel(
            description = input.guestName
        , accessibleDevices = input.accessibleDevices.flatMap { sharedDevices -> sharedDevices.sharedDevices }
            .filter { it.isSelected }
            .map { it.deviceId }
        , encryptionKey = input.encryptionKey
        , expiresAtMilliseconds = input.expiresAt?.let { Instant.fromEpochMilliseconds(it.time).toString() } ?: ""
        )
    }
}
