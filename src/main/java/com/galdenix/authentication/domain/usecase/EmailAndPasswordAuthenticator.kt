/*
 * Signs a user in with email and password, then checks the account's locations before reporting
 * success. authenticate saves the credentials and stores the customer id, user id and session.
 * Invalid locations produce a redirect result, and an account with no locations produces an
 * exception. Only otherwise is a default location set and the terms synced; both failure paths
 * clear the token repository first.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.Credentials2 as Credentials
import auth.domain2.SignInResult
import app.domain.usecase.AuthRepository
import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import customerrepository.CustomerRepository
import locationprofile.InvalidLocationProfileLinkRepository
import locationprofile.LocationProfileProvider
import locationsetup.LocationSetupRepository
import legaldomain.TermsAndPrivacyPolicyRepository
import auth.domain.AuthenticationTokenRepository

/**
 * Holds no state of its own; each injected collaborator is called only from authenticate.
 */
class EmailAndPasswordAuthenticator(
    private val customerRepository: CustomerRepository,
    private val authenticationRepository: AuthRepository,
    private val termsAndPrivacyPolicyRepository: TermsAndPrivacyPolicyRepository,
    private val authenticationTokenRepository: AuthenticationTokenRepository,
    private val locationSetupRepository: LocationSetupRepository,
    private val locationProfileProvider: LocationProfileProvider,
    private val invalidLocationProfileLinkRepository: InvalidLocationProfileLinkRepository
) {

    suspend fun authenticate(
        credentials: Credentials
    ): SignInResult {
        // The saved account supplies the customerId, userId and accountId used by every later
        // step.
        val accountWithID = authenticationRepository.save(credentials)
        customerRepository.customer(accountWithID.customerId)
        customerRepository.setUserId(accountWithID.userId)
        customerRepository.storeSession(accountWithID.customerId)
        // Status is read before the location checks but used only by the no-location exception.
        val status = locationProfileProvider.get()
        val locations = locationSetupRepository.invalidLocations()
        // Locations already returned here are reported with the link for the matching app
        if (locations.isNotEmpty()) {
            // Clearing the token comes before the link lookup, so it happens even if
            // getUniversalLink throws.
            authenticationTokenRepository.clear()
            val universalLinkUrl = invalidLocationProfileLinkRepository.getUniversalLink()
            // Only the first invalid location's profile type is reported; with two invalid
            // locations, the second one's type is dropped.
            val profileUnknownRedirectData = locations.first().profileType
            return SignInResult.SignedInWithIncorrectApp(
                customerId = accountWithID.customerId,
                accountId = accountWithID.accountId,
                universalLink = universalLinkUrl,
                profileType = profileUnknownRedirectData
            )
        }
        val validLocations = locationSetupRepository.allLocations()
        // Reached only when there are no invalid locations; an empty full list clears the token
        // and fails the sign-in.
        if (validLocations.isEmpty()) {
            authenticationTokenRepository.clear()
            throw NoValidLocationDomainException(status)
        }

        // The default location and terms sync run only on the SignedIn path, in this order.
        locationSetupRepository.setDefaultLocation()
        termsAndPrivacyPolicyRepository.syncTermsAndPrivacyPolicy()
        return SignInResult.SignedIn(accountWithID.customerId, accountWithID.accountId)
    }
}
