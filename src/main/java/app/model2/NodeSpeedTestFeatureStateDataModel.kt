/*
 * Holds a FeatureState, which fills StatefulItem's state property, together with a collection of
 * FeatureCapability values.
 */
package app.model2

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class NodeSpeedTestFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
