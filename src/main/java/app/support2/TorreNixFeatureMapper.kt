/*
 * Turns one home security category into a device feature. It reads the stored feature states only
 * for TorreNix and the monitoring flag only for Adapt. Every other listed category maps to a fixed
 * feature, and any category not listed falls back to UnsupportedFeature.
 */
package app.support2

import app.analytics2.TorreNixFeatureStateDataModel as TorreNixFeatureStateModel
import app.settings.category.SecurityCategory
import app.speedtest2.StatefulItem
import app.accessmode.AccessMode
import devicefeatures.DeviceFeature
import devicefeatures.MonitoringFeature
import mapper.DomainMapper
import presentation.access.AccessModeMapper
import javax.inject.Inject

class TorreNixFeatureMapper @Inject constructor(
    private val torreNixCapabilityDataToDomainMapper: AccessModeMapper
) : DomainMapper<TorreNixFeatureMapper.MapperInput, DeviceFeature>() {

    /**
     * homeFeature selects the branch. features is read only by the TorreNix branch, and
     * isMonitoringEnabled is read only by the Adapt branch.
     */
    data class MapperInput(
        val homeFeature: SecurityCategory,
        val features: Collection<StatefulItem>,
        val isMonitoringEnabled: Boolean
    )

    /**
     * Adapt gets a list holding MonitoringFeature when monitoring is enabled, and an empty list
     * otherwise.
     */
    override fun map(input: MapperInput): DeviceFeature = when (input.homeFeature) {
        is SecurityCategory.TorreNix -> {
            // Only the first TorreNix state found in features is used, and any later ones are
            // ignored.
            val torreNixState =
                input.features.filterIsInstance<TorreNixFeatureStateModel>()
                    .firstOrNull()

            // Without a digital security state there are no capabilities to map
            val capabilities =
                torreNixState?.capabilities
                    ?.filterIsInstance<AccessMode>()
                    .orEmpty()
                    .map(torreNixCapabilityDataToDomainMapper::toDomain)
            // Capabilities that are not AccessMode are dropped. For example, a state with two
            // AccessMode entries and one other entry yields a TorreNixFeature with two mapped
            // capabilities.
            DeviceFeature.TorreNixFeature(capabilities)
        }

        is SecurityCategory.NetworkControl -> DeviceFeature.BlockedFeature
        is SecurityCategory.Motion -> DeviceFeature.PendingFeature
        is SecurityCategory.Adapt -> DeviceFeature.AdaptedFeature(
            if (input.isMonitoringEnabled) listOf(MonitoringFeature) else emptyList()
        )
        is SecurityCategory.Flex -> DeviceFeature.LockedFeature
        is SecurityCategory.ContactUs -> DeviceFeature.UnsupportedFeature
        is SecurityCategory.MidaNo -> DeviceFeature.DisabledFeature
        else -> DeviceFeature.UnsupportedFeature
    }
}
