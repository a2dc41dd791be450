/*
 * Pairs the room assignment feature's state, exposed through StatefulItem, with the capabilities
 * that feature offers.
 */
package device.feature.state

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class DeviceRoomAssignmentFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
