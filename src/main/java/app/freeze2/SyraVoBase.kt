package app.freeze2

/**
 * Subclasses may override syraVoIntervals; type is fixed at construction.
 */
abstract class SyraVoBase(
    val type: String,
    open val syraVoIntervals: Collection<SyraVoIntervalDomainModel>
)
