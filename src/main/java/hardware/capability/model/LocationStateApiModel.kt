/*
 * Carries a location's optional feature flags as nested serializable data. Every field defaults to
 * null, so missing JSON keys decode without error, and a null flag means the key was absent or
 * explicitly null.
 */
package hardware.capability.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.hardwarecapability.model.LocationStateApiModel")
data class LocationStateApiModel(val capabilities: Capabilities? = null) {

    /**
     * SerialName maps JSON keys such as appQoe, captivePortalV2 and fronthauls onto differently
     * named Kotlin properties.
     */
    @Serializable
    @SerialName("com.galdenix.wifi.data.hardwarecapability.model.LocationStateApiModel.Capabilities")
    data class Capabilities(
        val lte: Boolean? = null,
        val flex: Boolean? = null,

        @SerialName("appQoe")
        val isNetworkTrafficCapable: Boolean? = null,
        val appPrioritization: Boolean? = null,
        @SerialName("captivePortalV2")
        val dravaToCaptivePortal: Boolean? = null,
        @SerialName("fronthauls")
        val hasFronthauls: Boolean? = null,
        @SerialName("captivePortal")
        val hasCaptivePortal: Boolean? = null,
        @SerialName("captivePortalFronthaul")
        val hasCaptivePortalFronthaul: Boolean? = null,
        @SerialName("bandwidthThrottling")
        val isBandwidthThrottlingCapable: Boolean? = null,
    )
}
