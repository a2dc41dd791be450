/*
 * Runs the steps for leaving onboarding in a fixed order: it resets the podsSeenByBle checkpoint
 * to 0, reloads the stored customer, then refreshes geo-IP data and locations.
 */
package com.galdenix.onboarding.domain.exitonboarding

import customerrepository.CustomerRepository
import geoip.GeoIpRepository
import location.LocationRepository as LocationRefreshRepository
import app.tracing.Logger2
import onboarding.OnBoardingRepository
import app.onboarding.domain.UpdateOnboardingCheckpointRequestDomainModel

class ExitOnboardingRoutine(
    private val onBoardingRepository: OnBoardingRepository,
    private val customerRepository: CustomerRepository,
    private val geoIpRepository: GeoIpRepository,
    private val locationRefreshRepository: LocationRefreshRepository,
    private val logger: Logger2
) {

    suspend fun execute() {
        // Any failure stops the remaining steps and is only logged.
        try {
            // Goes first, so the later refreshes run only after this update succeeds.
            onBoardingRepository.updateCheckpoint(UpdateOnboardingCheckpointRequestDomainModel(podsSeenByBle = 0))
            // Skipped when no customer id is stored; the fetched customer is discarded here.
            customerRepository.getCustomerId()?.let { customerId -> customerRepository.customer(customerId) }
            geoIpRepository.refresh()
            locationRefreshRepository.refreshLocations()
        } catch (error: Throwable) {
            logger.logError("Onboarding exit routine failure", error)
        }
    }
}
