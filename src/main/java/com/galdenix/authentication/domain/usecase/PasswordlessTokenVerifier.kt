/*
 * Confirms the stored authentication token and prepares the app for the verified customer. verify
 * first verifies the token through the account repository, then reads all locations. With no
 * locations it clears the token and throws NoValidLocationDomainException built from the current
 * location profile. Otherwise it sets the default location, fetches the customer by id and syncs
 * terms and privacy policy before returning the verified customer. An
 * UnauthorizedAccessDomainException restarts the whole sequence.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.usecase.AccountRepository
import app.person.model2.CustomerDomainModel
import customerrepository.CustomerRepository
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import kotlinx.coroutines.delay
import locationprofile.LocationProfileProvider
import locationsetup.LocationSetupRepository
import app.logging.legacy.LegacyLogger
import legaldomain.TermsAndPrivacyPolicyRepository
import auth.domain.AuthenticationTokenRepository

class PasswordlessTokenVerifier(
    private val authenticationSupportRepository: AccountRepository,
    private val authenticationTokenRepository: AuthenticationTokenRepository,
    private val locationRepository: LocationSetupRepository,
    private val locationProfileProvider: LocationProfileProvider,
    private val customerRepository: CustomerRepository,
    private val termsAndPrivacyPolicyRepository: TermsAndPrivacyPolicyRepository,
    private val errorLogger: LegacyLogger
) {

    suspend fun verify(): CustomerDomainModel {
        // Only a return or an exception other than UnauthorizedAccessDomainException leaves this
        // loop, so each unauthorized failure costs two seconds and a log entry before the next
        // full attempt.
        while (true) {
            try {
                val customer = authenticationSupportRepository.tokenVerification()
                val locations = locationRepository.allLocations()
                return when {
                    locations.isEmpty() -> {
                        authenticationTokenRepository.clear()
                        throw NoValidLocationDomainException(locationProfileProvider.get())
                    }
                    else -> {
                        locationRepository.setDefaultLocation()
                        customerRepository.customer(customer.id)
                        termsAndPrivacyPolicyRepository.syncTermsAndPrivacyPolicy()
                        customer
                    }
                }
            } catch (ex: UnauthorizedAccessDomainException) {
                // Wait before logging and retrying the whole verification
                delay(2_000)
                errorLogger.logException(ex)
            }
        }
    }
}
