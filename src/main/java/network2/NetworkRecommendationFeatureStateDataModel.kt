/*
 * Pairs a feature state, exposed through StatefulItem, with the feature's capabilities.
 */
package network2

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class NetworkRecommendationFeatureStateDataModel(
  override val state: FeatureState,
  val capabilities: Collection<FeatureCapability>
) : StatefulItem
