/*
 * Pairs a feature state with its set of capabilities as a StatefulItem value.
 */
package app.device.typing

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class ValvaDorFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>,
): StatefulItem
