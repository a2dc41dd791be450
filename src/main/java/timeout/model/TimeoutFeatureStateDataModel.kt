/*
 * Pairs a timeout feature's current state with a collection of its capabilities, exposing the
 * state through StatefulItem.
 */
package timeout.model

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class TimeoutFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>,
) : StatefulItem
