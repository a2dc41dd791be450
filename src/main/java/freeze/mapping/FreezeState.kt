/*
 * Models the presentation-side freeze state as a closed set of variants that share a name, a
 * schedule list, a people list and an active flag. Each variant fixes active in its superclass
 * call. Some derive it from their contents, some hard-code it, and the singleton objects carry
 * only empty data. FreezeStateMapper builds these from domain values, so consumers can branch on
 * the subtype or just read active.
 */
package freeze.mapping

import app.freeze.presentation.SyraVoIntervalPresentationModel
import app.presentation.timeout.PersonTimeoutPresentationModel

/**
 * active is not a constructor parameter of the data classes, so it is left out of their generated
 * equals and hashCode. It still always follows from the fields that are compared.
 */
sealed class FreezeState(
    open val name: String,
    open val schedules: Collection<SyraVoIntervalPresentationModel>,
    open val people: Collection<PersonTimeoutPresentationModel>,
    val active: Boolean
) {
    /**
     * Active when any of the three fields holds data. An empty name with no schedules and the
     * default people list gives an inactive Frozen, while a non-empty name alone makes it active.
     */
    data class Frozen(
        override val name: String,
        override val schedules: Collection<SyraVoIntervalPresentationModel>,
        override val people: Collection<PersonTimeoutPresentationModel> = emptyList(),
    ) : FreezeState(
        name = name,
        schedules = schedules,
        people = people,
        active = name.isNotEmpty() || schedules.isNotEmpty() || people.isNotEmpty()
    )

    data class Scheduled(
        override val name: String,
        override val schedules: Collection<SyraVoIntervalPresentationModel>,
        override val people: Collection<PersonTimeoutPresentationModel> = emptyList(),
    ) : FreezeState(
        name = name,
        schedules = schedules,
        people = people,
        active = true
    )

    data class ScheduledOneTimeAccess(
        override val name: String,
        override val schedules: Collection<SyraVoIntervalPresentationModel>,
        override val people: Collection<PersonTimeoutPresentationModel> = emptyList(),
    ) : FreezeState(
        name = name,
        schedules = schedules,
        people = people,
        active = true
    )

    object Unscheduled : FreezeState(
        name = "",
        schedules = emptyList(),
        people = emptyList(),
        active = false
    )

    /**
     * Carries no schedules or people and is active only when the name is non-empty.
     */
    data class IndefinitelyFrozen(
        override val name: String
    ) : FreezeState(
        name = name,
        schedules = emptyList(),
        people = emptyList(),
        active = name.isNotEmpty()
    )

    object NotFrozen : FreezeState(
        name = "",
        schedules = emptyList(),
        people = emptyList(),
        active = false
    )

    /**
     * Unlike Unscheduled and NotFrozen, this state is active despite carrying no data.
     */
    object Always : FreezeState(
        name = "",
        schedules = emptyList(),
        people = emptyList(),
        active = true
    )
}
