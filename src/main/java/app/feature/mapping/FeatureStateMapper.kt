/*
 * Adds predicates on FeatureState: isSupportedState is true only for Disabled, DisabledState and
 * UnsupportedState, and isNotDisabled is false only for Disabled.
 */
package app.feature.mapping

import app.speedtest2.FeatureCapabilityState
import app.speedtest2.FeatureState

fun FeatureState.isSupportedState(): Boolean {
    return this == FeatureCapabilityState.Disabled || this == FeatureCapabilityState.DisabledState
            || this == FeatureCapabilityState.UnsupportedState
}

fun FeatureState.isNotDisabled(): Boolean {
    return this != FeatureCapabilityState.Disabled
}
