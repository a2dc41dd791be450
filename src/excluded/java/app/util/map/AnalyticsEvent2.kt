package app.util.map

import com.bumptech.glide.e_2

/**
 * Each value is passed through e_2.b. Duplicate keys keep the final pair.
 */
class AnalyticsEvent2(vararg parameters: Pair<String, Any?>) : Map<String, Any> by parameters
    .associate({ it.first to e_2.b(it.second) })
