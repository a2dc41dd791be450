/*
 * Pairs a user session state with a branding mapped output as one immutable value.
 */
package app.startup.state

import branding.MappedOutput

data class ApplicationStartupStateDomainModel(
    val userSessionState: UserSessionState,
    val startupBrandingState: MappedOutput,
)
