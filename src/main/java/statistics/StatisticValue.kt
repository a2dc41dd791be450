/*
 * Display values for statistics. ofCount shows a dash for zero, so 0 gives the shared DASH "--"
 * and 5 gives "5".
 */
package statistics

sealed class StatisticValue(val text: String) {

  class DashValue : StatisticValue("--") {
    companion object {
      val DASH = DashValue()
    }
  }

  class TextValue(value: String) : StatisticValue(value)

  companion object StatisticValueFactory {
    fun ofCount(count: Int): StatisticValue {
      return if (count == 0) DashValue.DASH
      else TextValue(count.toString())
    }
  }
}
