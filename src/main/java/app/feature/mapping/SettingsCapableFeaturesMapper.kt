/*
 * Derives SettingsCapableFeatures from a MapperInput by applying isSupportedState to each state
 * and, for some states, the negated isNotDisabled, which is true only for Disabled.
 */
package app.feature.mapping

import app.domain.model.SettingsCapableFeatures
import mapper.DomainMapper

class SettingsCapableFeaturesMapper : DomainMapper<MapperInput, SettingsCapableFeatures>() {
    /**
     * Arguments are positional, so their order must match the SettingsCapableFeatures constructor,
     * and the galveTix pair puts the Disabled check before the supported check.
     */
    override fun map(input: MapperInput) = SettingsCapableFeatures(
        input.accessFeatureState.isSupportedState(),
        !input.accessFeatureState.isNotDisabled(),
        input.guardFeatureState.isSupportedState(),
        input.senseFeatureState.isSupportedState(),
        !input.senseFeatureState.isNotDisabled(),
        input.notificationFeatureState.isSupportedState(),
        !input.notificationFeatureState.isNotDisabled(),
        input.accountFeatureState.isSupportedState(),
        !input.galveTixState.isNotDisabled(),
        input.galveTixState.isSupportedState(),
        input.freezeFeatureState.isSupportedState(),
        !input.freezeFeatureState.isNotDisabled()
    )
}
