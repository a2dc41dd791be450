/*
 * Immutable StatefulItem that pairs a feature state with its capabilities; equality compares both
 * values.
 */
package galvetix

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class GalveTixStateDataModel(
    override val state: FeatureState, val capabilities: Collection<FeatureCapability>
) : StatefulItem
