/*
 * Gates debug settings behind a master switch read from isFeatureThreeEnabled. When the switch is
 * off, boolean flags fall back to false and stored states are downgraded to default values. Every
 * property and method re-reads the source on each access, so nothing is cached here.
 */
package com.galdenix.residential.data.debug.local

import app.persistence2.ConfigurationDataSource as DebugConfigurationSource
import configuration.ConfigurationState
import debug.DebugConfigurationAccessor
import rx0.DebugFeatureAccessor
import app.security.state.TitledTextSource
import app.security.state.DebugConfigurationStateAccessor

class ResidentialDebugConfigurationDataAccessor(
    private val debugConfigurationSource: DebugConfigurationSource,
) : DebugConfigurationStateAccessor, DebugConfigurationAccessor, DebugFeatureAccessor, TitledTextSource {

    /**
     * True only when both the master switch and feature one are on.
     */
    override val isUpsellBasicServiceEnabled
        get() = valueIfMasterEnabled {
            debugConfigurationSource.isFeatureOneEnabled
        }

    /**
     * Inverted flag: true only when the master switch is on and feature two is off, while a master
     * switch that is off yields false.
     */
    override val isBelleTraDisabled
        get() = valueIfMasterEnabled {
            !debugConfigurationSource.isFeatureTwoEnabled
        }

    override fun observeText() = stateIfMasterEnabled {
        debugConfigurationSource.getStringPreference()
    }

    override fun accessTokenConfiguration(): ConfigurationState<String> = stateIfMasterEnabled {
        debugConfigurationSource.getStringSetting()
    }

    override fun locationControlMode() = stateIfMasterEnabled {
        debugConfigurationSource.getLocationControlMode()
    }

    /**
     * The block runs only when the master switch is on, so the feature flag is not read otherwise.
     * stateIfMasterEnabled, by contrast, invokes its block in both branches, because the default
     * value comes from the block's own result.
     */
    private fun valueIfMasterEnabled(block: () -> Boolean): Boolean =
        if (debugConfigurationSource.isFeatureThreeEnabled) block.invoke() else false

    /**
     * When the master switch is off the block's value is returned as a DefaultValue instead, so
     * an override stored in the settings is not applied.
     */
    private fun <State> stateIfMasterEnabled(block: () -> ConfigurationState<State>): ConfigurationState<State> =
        if (debugConfigurationSource.isFeatureThreeEnabled) block.invoke() else ConfigurationState.DefaultValue(block.invoke().value)
}
