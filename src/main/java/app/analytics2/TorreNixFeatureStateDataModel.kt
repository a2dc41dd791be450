/*
 * Pairs a feature state with a collection of its capabilities, and exposes that state through the
 * StatefulItem interface.
 */
package app.analytics2

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class TorreNixFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>,
) : StatefulItem
