/*
 * Device group feature data that pairs the item's feature state with its capabilities.
 */
package app.devicegroup

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class DeviceGroupFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
