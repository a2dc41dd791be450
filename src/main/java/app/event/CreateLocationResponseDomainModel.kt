/*
 * Result of creating a location: the new id plus its resolved startup state.
 */
package app.event

import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver.LocationStartupState

public data class CreateLocationResponseDomainModel(
    public val locationId: String,
    public val onBoardingState: LocationStartupState
)
