/*
 * Clears the app session while keeping the credentials and the current location's dashboard
 * settings. clearLocationSession first snapshots access, refresh, partner, customer, location and
 * health values, then calls clearSession, then writes the snapshot back. Every other
 * AppSessionRepository member is forwarded unchanged to the shared repository passed in at
 * construction.
 */
package com.galdenix.wifi.data.session.repository

import com.galdenix.wifi.data.location.model.persistence.LocationPersistenceModel
import app.data.repository.LongKey
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey
import locationsource.LocationKeys.CurrentLocation as LocationPersistenceKey
import appsession.AppSessionRepository
import prefs.flags.HealthAccessTokenExpiryPreference
import customerrepository.CustomerRepository
import repository.HomeDashboardRepository

class ResidentialAppSessionDataRepository(
    private val sharedAppSessionRepository: AppSessionRepository,
    private val homeDashboardRepository: HomeDashboardRepository,
    private val customerRepository: CustomerRepository,
    private val primitivePersistenceDataAccessor: PrimitivePreferences
) : AppSessionRepository by sharedAppSessionRepository {

    /**
     * Every read happens before clearSession and every write after it. Moving a read below the
     * clear would capture whatever clearSession left behind instead of the value being kept.
     */
    override suspend fun clearLocationSession() {
        val customerId = customerRepository.getCustomerId().orEmpty()
        val customerLocationId = primitivePersistenceDataAccessor.getString(StringKey.LocationId).orEmpty()
        // The non-null assertion throws if no access token is stored. Because this runs before
        // clearSession, the session is left untouched in that case.
        val accessToken = primitivePersistenceDataAccessor.getString(StringKey.AccessToken)!!
        val accessTokenExpireAt = primitivePersistenceDataAccessor.getLong(LongKey.AccessTokenExpireAt)
        val ssoRefreshToken = primitivePersistenceDataAccessor.getString(StringKey.SsoRefreshToken).orEmpty()
        val partnerId = primitivePersistenceDataAccessor.getString(StringKey.PartnerId).orEmpty()
        // Stored current location id, or an empty string when none is stored. It keys both the
        // dashboard read and the later visibility update.
        val location = primitivePersistenceDataAccessor
            .getComplexObject<LocationPersistenceModel>(LocationPersistenceKey)?.id.orEmpty()
        // The dashboard preferences for that location are loaded now so updateSectionVisibility
        // can restore them after the clear.
        val homeDashboard = homeDashboardRepository.userFeaturePreferences(location)
        val healthAccessToken = primitivePersistenceDataAccessor.getString(StringKey.HealthAccessToken)
        val healthUserIdToken = primitivePersistenceDataAccessor.getString(StringKey.HealthUserIdToken)
        val healthRefreshToken =
            primitivePersistenceDataAccessor.getString(StringKey.HealthRefreshToken)
        val healthAccessTokenExpiry = primitivePersistenceDataAccessor.getLong(HealthAccessTokenExpiryPreference.INSTANCE)
        val plumeRefreshTokenExpiresAt = primitivePersistenceDataAccessor.getLong(LongKey.RefreshTokenExpiresAt)

        clearSession()
        primitivePersistenceDataAccessor.putString(StringKey.AccessToken, accessToken)
        primitivePersistenceDataAccessor.putLong(LongKey.AccessTokenExpireAt, accessTokenExpireAt)
        primitivePersistenceDataAccessor.putLong(LongKey.RefreshTokenExpiresAt, plumeRefreshTokenExpiresAt)
        primitivePersistenceDataAccessor.putString(StringKey.PartnerId, partnerId)
        primitivePersistenceDataAccessor.putString(StringKey.SsoRefreshToken, ssoRefreshToken)
        customerRepository.storeSession(customerId)
        primitivePersistenceDataAccessor.putString(StringKey.LocationId, customerLocationId)
        homeDashboardRepository.updateSectionVisibility(homeDashboard, location)
        // Each health token is written back only if one was stored, so a missing token stays
        // absent rather than becoming an empty string. The expiry below is written
        // unconditionally.
        healthAccessToken?.let { primitivePersistenceDataAccessor.putString(StringKey.HealthAccessToken, it) }
        healthUserIdToken?.let { primitivePersistenceDataAccessor.putString(StringKey.HealthUserIdToken, it) }
        healthRefreshToken?.let { primitivePersistenceDataAccessor.putString(StringKey.HealthRefreshToken, it) }
        primitivePersistenceDataAccessor.putLong(HealthAccessTokenExpiryPreference.INSTANCE, healthAccessTokenExpiry)
    }
}
