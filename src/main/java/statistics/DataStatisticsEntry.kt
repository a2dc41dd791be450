/*
 * Holds one statistic's counts and active flag. getValue returns the display value, which
 * subclasses may override.
 */
package statistics

@Suppress("LongParameterList")
open class DataStatisticsEntry(
  val total: Int,
  val used: Int,
  val free: Int,
  val reserved: Int,
  val peak: Int,
  val limit: Int,
  open val dataStatisticsValue: StatisticValue,
  var active: Boolean
) {

  open fun getValue() = dataStatisticsValue
}
