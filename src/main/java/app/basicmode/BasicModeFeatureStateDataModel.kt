/*
 * Pairs a feature's state, exposed as a StatefulItem, with that feature's capabilities.
 */
package app.basicmode

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class BasicModeFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
