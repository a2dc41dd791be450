package network.outage

/**
 * The outage history graph shown: outage counts of the last 30 days or outage durations of the year.
 */
enum class GraphType {
    OutageCountGraphType,
    OutageDurationGraphType
}
