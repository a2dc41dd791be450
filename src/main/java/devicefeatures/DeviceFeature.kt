/*
 * A closed set of states a device feature can be in: two carry data (sub-features or access-mode
 * capabilities), and six are stateless markers, so a `when` over them can be exhaustive.
 */
package devicefeatures

import home.domainmodel.AccessModePresentation

sealed interface DeviceFeature {
    data class AdaptedFeature(
        val subFeatures: List<SubFeature>
    ) : DeviceFeature
    object UnsupportedFeature : DeviceFeature
    object LockedFeature : DeviceFeature
    object EmptyFeature : DeviceFeature
    object PendingFeature : DeviceFeature
    object BlockedFeature : DeviceFeature
    data class TorreNixFeature(val torreNixCapabilities: Collection<AccessModePresentation>) : DeviceFeature
    object DisabledFeature : DeviceFeature
}
