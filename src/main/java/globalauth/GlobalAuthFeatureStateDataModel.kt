package globalauth

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

/**
 * State and capabilities of the global authentication feature.
 */
data class GlobalAuthFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem
