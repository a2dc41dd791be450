/*
 * Pairs a feature's state with its capabilities; only state is exposed through StatefulItem, while
 * capabilities stay private.
 */
package plume.network.ethernet

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class EthernetPortEnablementFeatureStateDataModel(
    override val state: FeatureState,
    private val capabilities: Collection<FeatureCapability>
) : StatefulItem
