package app.util.map

/**
 * A null value is sent as "null". Duplicate keys keep the final pair.
 */
class AnalyticsEvent2(vararg parameters: Pair<String, Any?>) : Map<String, Any> by parameters
    .associate({ it.first to (it.second ?: "null") })
