package historygraph

/**
 * Base of the usage history graph UI models, with the checks they share on their series.
 */
abstract class HistoryGraphUiModel {
    /**
     * True when at least one entry of the series is above zero.
     */
    fun List<Long>.hasDataUsage(): Boolean = any { it > 0L }
}
