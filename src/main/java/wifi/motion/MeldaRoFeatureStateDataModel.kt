package wifi.motion

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

/**
 * Data needed to determine the state of the Wi-Fi Motion feature.
 */
data class MeldaRoFeatureStateDataModel(
        override val state: FeatureState,

        /**
         * Capabilities that go with [state].
         */
        val capabilities: Collection<FeatureCapability>
) : StatefulItem
