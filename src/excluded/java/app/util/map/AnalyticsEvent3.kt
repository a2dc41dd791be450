package app.util.map

import com.bumptech.glide.e_2

/**
 * Values are mapped through e_2.b. The last pair wins for a repeated key.
 */
class AnalyticsEvent3(vararg parameters: Pair<String, Any?>) : Map<String, Any> by parameters
    .associate({ it.first to e_2.b(it.second) })
