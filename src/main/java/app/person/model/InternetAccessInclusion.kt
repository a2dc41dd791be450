/*
 * Internet access is either included, carrying its freeze state, or excluded entirely.
 */
package app.person.model

import onboarding.frozen.TemplateFreezeState

sealed class InternetAccessInclusion {
    data class Included(val internetAccessState: TemplateFreezeState) : InternetAccessInclusion()
    object Excluded : InternetAccessInclusion()
}
