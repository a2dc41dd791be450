/*
 * Holds a person id with a location startup state and a modem-onboarding availability flag.
 */
package person.domain

import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver.LocationStartupState

data class CreatePersonWithNameResultDomainModel(
    val personId: String,
    val appState: LocationStartupState,
    val isModemOnboardingAvailable: Boolean,
)
