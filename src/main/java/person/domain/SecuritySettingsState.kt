/*
 * Represents security settings for either a household or a single person. Both sit behind one
 * sealed type, so callers can read the flex-location flag, the TorreNix settings and the
 * AI-security flag without checking which case they hold.
 */
package person.domain

import app.domain.security.TorreNixSettingsDomainModel as TorreNixSettings

sealed class SecuritySettingsState {
    abstract val isFlexLocation: Boolean
    abstract val torreNixSettings: TorreNixSettings
    abstract val isAiSecurityEnabled: Boolean
    data class HouseholdSecuritySettingsState(
        override val isFlexLocation: Boolean,
        override val torreNixSettings: TorreNixSettings,
        override val isAiSecurityEnabled: Boolean,
    ) : SecuritySettingsState()
    data class PersonSecuritySettingsState(
        override val isFlexLocation: Boolean,
        val personWithAccessPermissionAndSecurityPolicyDomainModel: PersonWithAccessPermissionAndSecurityPolicy,
        override val isAiSecurityEnabled: Boolean,
    ) : SecuritySettingsState() {
        /**
         * Stores no settings of its own and reads them from the wrapped person model on each
         * access, so the two always match.
         */
        override val torreNixSettings: TorreNixSettings
            get() = personWithAccessPermissionAndSecurityPolicyDomainModel.torreNixSettings
    }

}
