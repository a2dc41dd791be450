/*
 * Tags its intervals with the BED_TIME name; data-class equality compares only the intervals.
 */
package app.freeze.template2

import app.freeze2.SyraVoBase
import app.freeze2.SyraVoIntervalDomainModel

data class BedTimeSelraNexDomainModel(
    override val syraVoIntervals: Collection<SyraVoIntervalDomainModel>,
) : SyraVoBase("BED_TIME", syraVoIntervals)
