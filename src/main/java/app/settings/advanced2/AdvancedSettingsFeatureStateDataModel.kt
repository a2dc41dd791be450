/*
 * Pairs an advanced-settings feature's state, exposed through StatefulItem, with a collection of
 * FeatureCapability values.
 */
package app.settings.advanced2

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class AdvancedSettingsFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
