/*
 * Reduces a FeatureState to an AccessMode: only FeatureCapabilityState.DisabledState yields
 * Limited, and every other state, of any kind, yields Full.
 */
package lte.mapper

import mapper.DomainMapper
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.FeatureState
import network.domain.AccessMode

class LteConnectivityStateMapper : DomainMapper<FeatureState, AccessMode>() {

    override fun map(input: FeatureState): AccessMode {
        return when (input) {
            FeatureCapabilityState.DisabledState -> AccessMode.Limited
            else -> AccessMode.Full
        }
    }
}
