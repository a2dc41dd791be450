/*
 * Holds a feature's state, exposed through StatefulItem, together with the capabilities reported
 * for that feature.
 */
package cyvivan

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class CyviVanFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>,
) : StatefulItem
