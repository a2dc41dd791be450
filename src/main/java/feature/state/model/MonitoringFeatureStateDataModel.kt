/*
 * Holds the monitoring feature's state and its capabilities as a stateful item.
 */
package feature.state.model

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class MonitoringFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>,
) : StatefulItem
