/*
 * Pairs a device feature's state, exposed through StatefulItem, with its collection of
 * capabilities.
 */
package devices

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class DeviceFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
