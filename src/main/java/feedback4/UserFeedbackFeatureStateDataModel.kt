/*
 * Holds the user-feedback feature's state, as StatefulItem requires, together with the
 * capabilities that feature reports.
 */
package feedback4

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

data class UserFeedbackFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
