/*
 * Tags its intervals with the SCHOOL_NIGHTS name; data-class equality compares only the intervals.
 */
package app.freeze.template2

import app.freeze2.SyraVoBase
import app.freeze2.SyraVoIntervalDomainModel

data class SchoolNightsSelraNexDomainModel(
    override val syraVoIntervals: Collection<SyraVoIntervalDomainModel>,
) : SyraVoBase("SCHOOL_NIGHTS", syraVoIntervals)
