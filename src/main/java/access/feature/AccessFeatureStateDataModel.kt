/*
 * Data holder that pairs a FeatureState, exposed through StatefulItem, with a collection of
 * FeatureCapability values.
 */
package access.feature

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class AccessFeatureStateDataModel (
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
