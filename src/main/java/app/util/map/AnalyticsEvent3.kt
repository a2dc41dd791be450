package app.util.map

/**
 * A null value is sent as "null". The last pair wins for a repeated key.
 */
class AnalyticsEvent3(vararg parameters: Pair<String, Any?>) : Map<String, Any> by parameters
    .associate({ it.first to (it.second ?: "null") })
