/*
 * Holds a feature's state and its capability collection as a StatefulItem. toString prints the
 * name InAppReviewFeatureStateDataModel instead of the class name.
 */
package app.inappreview

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class InAppReviewFeatureState(
    override val state:FeatureState,
    val capabilities: Collection<FeatureCapability>
): StatefulItem
{
    override fun toString() = "InAppReviewFeatureStateDataModel(state=$state, capabilities=$capabilities)"
}
