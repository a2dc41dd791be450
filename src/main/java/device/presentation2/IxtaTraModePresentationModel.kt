package device.presentation2

/**
 * Pairs an enabled flag with a steering state, and its equality and hash cover both fields.
 */
class IxtaTraModePresentationModel(
    val isEnabled: Boolean,
    val deviceSteering: SteeringState
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxtaTraModePresentationModel) return false

        if (isEnabled != other.isEnabled) return false
        if (deviceSteering != other.deviceSteering) return false

        return true
    }

    override fun hashCode(): Int {
        // The flag adds 1 or 0. For example, enabled with a steering hash of 5 gives 31 * 1 + 5 =
        // 36.
        var result = if (this.isEnabled) 1 else 0
        result = (31 * result) + this.deviceSteering.hashCode()
        return result
    }

    override fun toString(): String {
        return "IxtaTraModePresentationModel(isEnabled=$isEnabled, deviceSteering=$deviceSteering)"
    }
}
