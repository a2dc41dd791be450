package com.galdenix.source.network.configuration.plume.tokenrefresh

import kotlinx.serialization.json.JsonBuilder as JsonSetup

object RoutingTokenRefresherJsonConfig : (JsonSetup) -> Unit {

    /**
     * Lets parsing tolerate fields the models do not declare.
     */
    override operator fun invoke(jsonBuilder: JsonSetup) {
        jsonBuilder.ignoreUnknownKeys = true
    }
}
