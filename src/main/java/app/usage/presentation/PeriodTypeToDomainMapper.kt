/*
 * Translates the presentation period choice, last 30 days or yearly, one-to-one into the domain
 * period, going the opposite way to the other usage mappers.
 */
package app.usage.presentation

import app.sollerel.domain.SolleRelPeriodDomainModel
import outage.presentation.SolleRelPeriod
import mapper.DomainMapper

class PeriodTypeToDomainMapper : DomainMapper<SolleRelPeriod, SolleRelPeriodDomainModel>() {

    override fun map(input: SolleRelPeriod): SolleRelPeriodDomainModel {
        return when (input) {
            SolleRelPeriod.Last30Days -> SolleRelPeriodDomainModel.Last30Days
            SolleRelPeriod.Yearly -> SolleRelPeriodDomainModel.Yearly
        }
    }
}
