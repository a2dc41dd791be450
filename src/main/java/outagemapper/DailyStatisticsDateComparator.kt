package outagemapper

import app.sollerel.domain.SolleRelDailyStatisticsDomainModel

/**
 * Orders days of outage statistics by their date, earliest first.
 */
class DailyStatisticsDateComparator : Comparator<SolleRelDailyStatisticsDomainModel> {
    override fun compare(o1: SolleRelDailyStatisticsDomainModel, o2: SolleRelDailyStatisticsDomainModel): Int =
        o1.outageDate.timestamp.compareTo(o2.outageDate.timestamp)
}
