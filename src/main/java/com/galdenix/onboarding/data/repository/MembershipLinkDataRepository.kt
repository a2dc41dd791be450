/*
 * Builds the membership store link for the current customer and location, adding the deployment
 * and auth token as query parameters; a missing customer, location, location id or token makes
 * requireNotNull throw IllegalArgumentException.
 */
package com.galdenix.onboarding.data.repository

import customer.CustomerRepository
import kotlinx.coroutines.flow.first
import auth.domain.AuthenticationTokenRepository
import locationsource.CurrentLocationSource
import na0.MembershipLinkRepository
import x21.SystemDataSource

class MembershipLinkDataRepository(
    private val customerLocalDataSource: CustomerRepository,
    private val currentLocationSource: CurrentLocationSource,
    private val systemDataSource: SystemDataSource,
    private val authenticationTokenRepository: AuthenticationTokenRepository,
) : MembershipLinkRepository {
    override suspend fun membershipLink(): String {
        val currentCustomerId =
            requireNotNull(customerLocalDataSource.loadCustomer()) { "Current customer id cannot be null." }
        // Only the first value of the location flow is taken, so this suspends until the source
        // emits once.
        val location =
            requireNotNull(currentLocationSource.get().first()) {
                "Current location id cannot be null."
            }
        // Checked apart from the location itself, since a present location may still have a null
        // id.
        val currentLocationId = requireNotNull(location.id) { "Current location id cannot be null." }
        val deployment = systemDataSource.getDeployment()
        val token =
            requireNotNull(
                value = authenticationTokenRepository.getToken(),
                lazyMessage = { "Auth token cannot be null" },
            )
        // Values are inserted through string templates with no encoding.
        return "https://www.membership-store.example/store/mobile/add-membership?customerId=$currentCustomerId" +
            "&locationId=$currentLocationId&deployment=$deployment&authToken=$token"
    }
}
