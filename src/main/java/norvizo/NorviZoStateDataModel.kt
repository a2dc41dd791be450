/*
 * Pairs a feature state with its collection of capabilities as a StatefulItem.
 */
package norvizo

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class NorviZoStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
