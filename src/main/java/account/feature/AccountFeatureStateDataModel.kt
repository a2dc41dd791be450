/*
 * Pairs a feature's state with the capabilities it offers, exposing the state through
 * StatefulItem.
 */
package account.feature

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class AccountFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>,
) : StatefulItem
