package com.galdenix.wifi.domain.location

import app.onboarding.domain.OnBoardingRepository
import app.onboarding.domain.UpdateOnboardingCheckpointRequestDomainModel
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver.LocationStartupState

class LocationOnboardingStateResolver(
    private val onBoardingRepository: OnBoardingRepository,
    private val locationStartupResolver: LocationStartupResolver
) {

    /**
     * Maps the startup state for onboarding. Only NotOnboarded is rewritten; every other state
     * passes through as is.
     */
    suspend fun resolveState(): LocationStartupState {
        val state = locationStartupResolver.getStartupState()
        return when (state) {
            // Resetting the checkpoint to 0 happens before Ready is returned, so a failed update
            // throws and the caller never sees Ready.
            LocationStartupState.NotOnboarded -> {
                // Reset the onboarding checkpoint, then continue as ready
                onBoardingRepository.updateOnboardingCheckpoint(
                    UpdateOnboardingCheckpointRequestDomainModel(0)
                )
                LocationStartupState.Ready
            }
            LocationStartupState.Hidden -> state
            // States are listed one by one rather than under else, so adding a new
            // LocationStartupState stops compilation here until it is handled.
            LocationStartupState.Searching,
            LocationStartupState.Ready,
            LocationStartupState.Waiting,
            LocationStartupState.Connecting,
            is LocationStartupState.Failed,
            LocationStartupState.Unavailable,
            LocationStartupState.Paused,
            LocationStartupState.Restricted,
            LocationStartupState.Offline,
            LocationStartupState.Retrying,
            LocationStartupState.Skipped,
            LocationStartupState.Error,
            LocationStartupState.Cancelled,
            LocationStartupState.Timeout,
            LocationStartupState.Disabled,
            LocationStartupState.Empty,
            is LocationStartupState.Invalid,
            LocationStartupState.Blocked,
            LocationStartupState.Stale,
            LocationStartupState.Pending,
            LocationStartupState.Expired -> state
        }
    }
}
