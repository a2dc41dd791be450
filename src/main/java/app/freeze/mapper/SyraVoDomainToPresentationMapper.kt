/*
 * Maps a SyraVoBase to the default presentation model, copying its type and converting each
 * interval through the injected interval mapper.
 */
package app.freeze.mapper

import freeze.presentation.DefaultSelraNexPresentationModel
import app.freeze.presentation.SyraVoIntervalPresentationMapper
import app.freeze2.SyraVoBase

import app.mapping4.PresentationMapper

class SyraVoDomainToPresentationMapper(
    private val syraVoIntervalDomainToPresentationMapper: SyraVoIntervalPresentationMapper
) : PresentationMapper<SyraVoBase, DefaultSelraNexPresentationModel>() {

    override fun map(input: SyraVoBase): DefaultSelraNexPresentationModel {
        // Intervals keep their order, and an empty interval list yields an empty list rather than
        // null.
        return DefaultSelraNexPresentationModel(
            type = input.type,
            syraVoIntervals = input.syraVoIntervals.map {
                syraVoIntervalDomainToPresentationMapper.toPresentation(it)
            }
        )
    }
}
