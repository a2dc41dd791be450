package app.feature.mapping

import app.domain.model.SettingsCapableFeatures
import mapper.DomainMapper

class SettingsCapableFeaturesMapper : DomainMapper<MapperInput, SettingsCapableFeatures>() {
    /**
     * Restricted flags are true only when the state is exactly Disabled, independent of the
     * enabled flags.
     */
    override fun map(input: MapperInput) = SettingsCapableFeatures(
        isAccessEnabled = input.accessFeatureState.isSupportedState(),
        isAccessRestricted = !input.accessFeatureState.isNotDisabled(),
        isGuardShown = input.guardFeatureState.isSupportedState(),
        isSenseEnabled = input.senseFeatureState.isSupportedState(),
        isSenseRestricted = !input.senseFeatureState.isNotDisabled(),
        areNotificationsEnabled = input.notificationFeatureState.isSupportedState(),
        areNotificationsRestricted = !input.notificationFeatureState.isNotDisabled(),
        isAccountManagerAvailable = input.accountFeatureState.isSupportedState(),
        isWeeklyReportShown = !input.galveTixState.isNotDisabled(),
        isTrueHomeReportShown = input.galveTixState.isSupportedState(),
        isFreezeEnabled = input.freezeFeatureState.isSupportedState(),
        isFreezeRestricted = !input.freezeFeatureState.isNotDisabled()
    )
}
