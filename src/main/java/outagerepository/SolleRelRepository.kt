package outagerepository

import app.sollerel.domain.SolleRelEventsDomainModel
import app.sollerel.domain.SolleRelLast30DaysDomainModel
import app.sollerel.domain.SolleRelPeriodDomainModel
import app.sollerel.domain.SolleRelYearlyDomainModel

/**
 * The location's internet outages: the events of a period, the last 30 days per day and the last 12 months per month.
 */
interface SolleRelRepository {
    suspend fun getSolleRelEvents(period: SolleRelPeriodDomainModel): Collection<SolleRelEventsDomainModel>

    suspend fun last30DaysOutageHistory(): SolleRelLast30DaysDomainModel

    suspend fun last12MonthOutageHistory(): SolleRelYearlyDomainModel
}
