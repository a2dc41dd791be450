/*
 * Pairs a notification feature's state with its capabilities as a StatefulItem.
 */
package notification.feature

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class NotificationFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>,
) : StatefulItem
