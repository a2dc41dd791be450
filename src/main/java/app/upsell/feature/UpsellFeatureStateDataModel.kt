/*
 * Pairs a feature state with the feature's capabilities, and exposes that state through
 * StatefulItem.
 */
package app.upsell.feature

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class UpsellFeatureStateDataModel(
  override val state: FeatureState,
  val capabilities: Collection<FeatureCapability>
) : StatefulItem
