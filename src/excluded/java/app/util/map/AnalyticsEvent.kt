package app.util.map

import com.bumptech.glide.e_2

/**
 * Values go through e_2.b. For a repeated key, the last pair wins.
 */
class AnalyticsEvent(vararg parameters: Pair<String, Any?>) : Map<String, Any> by parameters
    .associate({ it.first to e_2.b(it.second) })
