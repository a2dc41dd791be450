/*
 * Pairs a feature state with its capabilities and exposes the state through StatefulItem.
 */
package app.auth2

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class LteFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>,
) : StatefulItem
