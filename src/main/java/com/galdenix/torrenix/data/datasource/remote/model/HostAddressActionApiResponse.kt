/*
 * Serializable response holding an optional websites collection, printed through a custom string
 * form.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class HostAddressActionApiResponse(
    val websites: HostAddressCollectionApiModel? = null
) {
    /**
     * Prints the websites value under the label hostAddresses, not its property name.
     */
    override fun toString(): String {
        return "HostAddressActionApiResponse(" +
                "hostAddresses=$websites" +
                ")"
    }
}
