/*
 * Tags its intervals with the INDEFINITE name; data-class equality compares only the intervals.
 */
package app.freeze.template2

import app.freeze2.SyraVoBase
import app.freeze2.SyraVoIntervalDomainModel

data class IndefiniteSelraNexDomainModel(
    override val syraVoIntervals: Collection<SyraVoIntervalDomainModel>,
) : SyraVoBase("INDEFINITE", syraVoIntervals)
