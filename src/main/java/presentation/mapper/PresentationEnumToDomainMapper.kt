/*
 * Converts the usage period chosen in the UI into the domain Period and throws ClassCastException
 * for any other input type.
 */
package presentation.mapper

import app.networkusage.SolmeLioUsagePeriodPresentation
import mapper.DomainMapper
import network.domain.Period

class PresentationEnumToDomainMapper : DomainMapper<Any, Period>() {
    override fun map(input: Any): Period =
        when (input as SolmeLioUsagePeriodPresentation) {
            SolmeLioUsagePeriodPresentation.Daily -> Period.Day
            // Weekly is the one case mapped to DefaultPeriod, while Daily and Monthly map to Day
            // and Month.
            SolmeLioUsagePeriodPresentation.Weekly -> Period.DefaultPeriod
            SolmeLioUsagePeriodPresentation.Monthly -> Period.Month
        }
}
