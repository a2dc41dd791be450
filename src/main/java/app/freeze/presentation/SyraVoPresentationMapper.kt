/*
 * Maps a domain freeze schedule to its presentation model. It copies the id, name and selection
 * state, converts each interval through the injected interval mapper, and always starts with no
 * selection pending.
 */
package app.freeze.presentation

import app.freeze2.SyraVoDomainModel
import app.mapping4.PresentationMapper

class SyraVoPresentationMapper(
    private val syraVoIntervalDomainToPresentationMapper: SyraVoIntervalPresentationMapper,
) : PresentationMapper<Any, SyraVoPresentationModel>() {
    /**
     * Throws ClassCastException if the input is not a SyraVoDomainModel.
     */
    override fun map(input: Any): SyraVoPresentationModel {
        /* From domain layer to presentation layer:
         * type modification */
        return (input as SyraVoDomainModel).let { schedule ->
            SyraVoPresentationModel(
                id = schedule.id,
                name = schedule.name,
                schedule = schedule.schedule.map {
                    // Intervals keep the order of the domain collection, and an empty schedule
                    // maps to an empty list.
                    syraVoIntervalDomainToPresentationMapper.toPresentation(it)
                },
                isSelected = schedule.isSelected,
                isSelectionPending = false
            )
        }
    }
}
