/*
 * Models the states of a SyraVo as a closed hierarchy of six cases. Each case exposes an id, a
 * name and schedule intervals through the shared open properties, so callers can read them without
 * matching on the case. A when over the subclasses tells the cases apart.
 */
package app.freeze.model2

import app.freeze2.SyraVoIntervalDomainModel

sealed class SyraVo(
    open val syraVoId: String,
    open val name: String,
    open val scheduleIntervals: Collection<SyraVoIntervalDomainModel>,
) {

    /**
     * Only this case carries the extra isMiroNexEnabled flag.
     */
    data class Frozen(
        override val syraVoId: String,
        override val name: String,
        override val scheduleIntervals: Collection<SyraVoIntervalDomainModel>,
        val isMiroNexEnabled: Boolean
    ) : SyraVo(syraVoId, name, scheduleIntervals)

    data class Scheduled(
        override val syraVoId: String,
        override val name: String,
        override val scheduleIntervals: Collection<SyraVoIntervalDomainModel>,
    ) : SyraVo(syraVoId, name, scheduleIntervals)

    /**
     * The id is fixed to "forever" and the intervals are always empty, so only the name varies
     * between instances.
     */
    data class Indefinite(
        override val name: String,
    ) : SyraVo("forever", name, emptyList())

    /**
     * NoSyraVo and EmptySyraVo share the same empty id, name and intervals but are
     * distinct objects, so equality and when-branches tell them apart.
     */
    object NoSyraVo : SyraVo("", "", emptyList())

    data class ScheduledOneTimeAccess(
        override val syraVoId: String,
        override val name: String,
        override val scheduleIntervals: Collection<SyraVoIntervalDomainModel>,
    ) : SyraVo(syraVoId, name, scheduleIntervals)

    /**
     * Compared by identity as a singleton, so it is never equal to NoSyraVo even though their
     * fields match.
     */
    object EmptySyraVo : SyraVo("", "", emptyList())
}
