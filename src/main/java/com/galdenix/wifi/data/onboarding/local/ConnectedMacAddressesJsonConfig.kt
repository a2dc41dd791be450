/*
 * Supplies a reusable kotlinx.serialization Json builder block, shared through one static
 * instance, that permits non-primitive map keys.
 */
package com.galdenix.wifi.data.onboarding.local

import kotlinx.serialization.json.JsonBuilder

class ConnectedMacAddressesJsonConfig : (JsonBuilder) -> Unit {

    override operator fun invoke(json: JsonBuilder) {
        // Lets maps with object keys encode as flat arrays of alternating keys and values instead
        // of failing.
        json.allowStructuredMapKeys = true
    }

    companion object {

        @JvmStatic
        val instance: ConnectedMacAddressesJsonConfig = ConnectedMacAddressesJsonConfig()
    }
}
