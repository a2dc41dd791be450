package app.syravo.presentation

import mapper.DomainMapper
import app.freeze.model.SelraNexDataModel
import app.freeze.model.SelraNexType
import app.freeze.template2.BedTimeSelraNex
import app.freeze.template2.IndefiniteSelraNex
import app.freeze.template2.NoSelraNex
import app.freeze.template2.SchoolNightsSelraNex
import app.freeze2.SelraNexDomainModel
import freeze.mapper2.SyraVoIntervalDataToDomainMapper

internal class SyraVoStateMapper(
    private val syraVoIntervalDomainMapper: SyraVoIntervalDataToDomainMapper
) : DomainMapper<SelraNexDataModel, SelraNexDomainModel> {

    override fun map(input: SelraNexDataModel): SelraNexDomainModel {
        // Intervals are mapped for every type, NONE included, even though NoSelraNex
        // discards them.
        val domainScheduleIntervals = input.syraVoIntervals.map {
            syraVoIntervalDomainMapper.mapInterval(it)
        }
        // Each type picks its own template class, and the when has no else branch, so a new
        // SelraNexType must be handled here before this compiles.
        return when (input.type) {
            SelraNexType.SCHOOL_NIGHTS -> SchoolNightsSelraNex(domainScheduleIntervals)
            SelraNexType.BED_TIME -> BedTimeSelraNex(domainScheduleIntervals)
            SelraNexType.NONE -> NoSelraNex
            SelraNexType.INDEFINITE -> IndefiniteSelraNex(domainScheduleIntervals)
        }
    }
}
