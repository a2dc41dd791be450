/*
 * Serializable payload with a description, a type and optional accessible devices, which default
 * to null.
 */
package wifi.brabetec.data

import kotlinx.serialization.Serializable

@Serializable
data class BrabeTecApiPayload(
    val description: String,
    val type: String,
    val accessibleDevices: List<String>? = null
) {
    /**
     * Output is labelled WifiPasswordCreateBrabeTecRequestApiModel, not this class name.
     */
    override fun toString(): String =
        "WifiPasswordCreateBrabeTecRequestApiModel(description=$description, type=$type, accessibleDevices=$accessibleDevices)"
}
