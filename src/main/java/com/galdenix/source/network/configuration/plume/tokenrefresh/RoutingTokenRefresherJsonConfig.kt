/*
 * Json configuration block that makes kotlinx.serialization skip unknown keys instead of failing
 * when it decodes.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh

import kotlinx.serialization.json.JsonBuilder

object RoutingTokenRefresherJsonConfig : (JsonBuilder) -> Unit {

    override operator fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.ignoreUnknownKeys = true
    }
}
