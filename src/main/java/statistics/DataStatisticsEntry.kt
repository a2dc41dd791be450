package statistics

/**
 * Only the statistic value can be read from outside. The other fields are held but not exposed by
 * this class.
 */
@Suppress("LongParameterList")
open class DataStatisticsEntry(
  private val total: Int,
  private val used: Int,
  private val free: Int,
  private val reserved: Int,
  private val peak: Int,
  private val limit: Int,
  private val dataStatisticsValue: StatisticValue,
  private var active: Boolean
) {

  open fun getValue() = dataStatisticsValue
}
