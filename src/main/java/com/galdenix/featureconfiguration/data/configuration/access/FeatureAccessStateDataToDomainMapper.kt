/*
 * Maps a stateful data item to a feature access point. A NorviZo state model goes to resolveOutput
 * with a lambda yielding Primary, a device feature state model with one yielding Secondary, and
 * any other item gives null.
 */
package com.galdenix.featureconfiguration.data.configuration.access

import devices.DeviceFeatureStateDataModel
import app.featureaccess.domain.FeatureAccessPoint as FeatureAccessState
import app.speedtest2.StatefulItem
import app.token2.DomainMapper
import norvizo.NorviZoStateDataModel

class FeatureAccessStateDataToDomainMapper : DomainMapper<FeatureAccessState?>() {
    override fun map(input: StatefulItem): FeatureAccessState? = when (input) {
        is NorviZoStateDataModel -> resolveOutput(input) {
            FeatureAccessState.Primary
        }

        is DeviceFeatureStateDataModel -> resolveOutput(input) {
            FeatureAccessState.Secondary
        }

        else -> {
            // Unknown item types return null instead of throwing, which the nullable type
            // parameter of DomainMapper allows.
            null
        }
    }
}
