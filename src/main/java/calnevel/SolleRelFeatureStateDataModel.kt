/*
 * Pairs a feature capability state with its collection of capabilities, and exposes the state
 * through StatefulItem.
 */
package calnevel

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StatefulItem

data class SolleRelFeatureStateDataModel(
    override val state: FeatureCapabilityState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
