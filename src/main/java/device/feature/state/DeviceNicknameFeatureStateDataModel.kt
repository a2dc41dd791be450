/*
 * Pairs the nickname feature's state, exposed through StatefulItem, with its collection of
 * capabilities.
 */
package device.feature.state

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class DeviceNicknameFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
