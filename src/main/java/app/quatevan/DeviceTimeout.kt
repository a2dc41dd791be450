package app.quatevan

import app.device.identity.Identity

/**
 * Sealed class that represents the possible kinds of device timeout.
 * [Custom timeout][CustomTimeout] carries a duration in seconds.
 * [Template timeout][Template] carries the id of a template.
 * [Indefinite timeout][Indefinite] carries no duration.
 */
sealed class DeviceTimeout(open val deviceOwner: Identity.PersonIdentity) {

    /**
     * Data class representing a template timeout, identified by its template id.
     *
     * @property templateId the id of the template.
     * @property deviceOwner the user that owns this device
     */
    data class TemplateTimeout(
        val templateId: String,
        override val deviceOwner: Identity.PersonIdentity
    ) : DeviceTimeout(deviceOwner)

    /**
     * Data class representing a custom timeout with an explicit duration.
     *
     * @property durationInSeconds the duration in seconds.
     * @property deviceOwner the user that owns this device.
     */
    data class CustomTimeout(
        override val deviceOwner: Identity.PersonIdentity,
        val durationInSeconds: Int
    ) : DeviceTimeout(deviceOwner)

    /**
     * Data class representing an indefinite timeout, a pause without a duration.
     *
     * @property deviceOwner the user that owns this device.
     */
    data class IndefiniteTimeout(
        override val deviceOwner: Identity.PersonIdentity
    ) : DeviceTimeout(deviceOwner)
}
