package device.domain

/**
 * Pairs the onboarding-mode flag with the steering model so both are read and passed together.
 */
internal data class IxtaTraModeDomainModel(
    val ixtaTraModeEnabled: Boolean,
    val deviceSteeringDomainModel: DeviceSteeringDomainModel
)
