package app.util.map

/**
 * A null value is sent as "null". For a repeated key, the last pair wins.
 */
class AnalyticsEvent(vararg parameters: Pair<String, Any?>) : Map<String, Any> by parameters
    .associate({ it.first to (it.second ?: "null") })
