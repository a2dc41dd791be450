/*
 * Holds a feature's state together with the capabilities it reports, exposed as a StatefulItem.
 */
package app.feature.hideemailname

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class HideEmailAndNameFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
