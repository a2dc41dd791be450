package app.mapper5

import app.mapping4.PresentationMapper
import app.state3.DevicePresentationModel
import app.state3.NetworkPassword
import wifi.brabetec.domain.BrabeTecDetails

/**
 * Mapper implementation to transform BrabeTecDetails into a guest NetworkPassword presentation model.
 * It takes an access zone model as input and transforms to presentation model for binding to its view.
 *
 * @param deviceDomainToPresentationMapper device to presentation mapper
 */
class NetworkBrabeTecMapper(private val deviceDomainToPresentationMapper: DeviceToPresentationMapper) :
    PresentationMapper<Any, Any>() {
    /**
     * Only the first key of the zone is shown; any further keys are ignored. With no keys at all,
     * id, key, enabled flag, device count and expiry fall back to 0, "", false, 0 and 0.
     */
    override fun map(input: Any): Any {
        // Throws ClassCastException if called with anything other than BrabeTecDetails.
        input as BrabeTecDetails
        val mainKey = input.keys.firstOrNull()
        val id = mainKey?.id ?: 0
        val name = input.description
        val encryptionKey = mainKey?.encryptionKey ?: ""
        val isEnabled = mainKey?.isEnabled ?: false
        // Counts the devices on the first key, not the accessible devices listed below.
        val maxDevices = mainKey?.devices?.size ?: 0
        // Each device goes through the device mapper and must come back as
        // DevicePresentationModel, or the cast throws.
        val deviceList =
            input.accessibleDevices.map { device ->
                deviceDomainToPresentationMapper.toPresentation(device) as DevicePresentationModel
            }
        val expiresAt = mainKey?.expiresAtMilliseconds ?: 0

        return NetworkPassword.Guest(
            id
        , name
        , encryptionKey
        , isEnabled
        , maxDevices
        , deviceList
        , expiresAt
        )
    }

}
