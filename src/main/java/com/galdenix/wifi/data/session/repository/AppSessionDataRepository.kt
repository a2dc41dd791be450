/*
 * Manages an app session's lifecycle across data sources, the preference store, the real-time
 * channel, and the customer and partner services. startSession refreshes the token if needed and
 * checks the stored login state. It then connects the real-time channel, starts every data source
 * in parallel, waits for a default wifi network, and registers the customer. clearSession stops
 * every data source and then wipes preferences. clearLocationSession wraps it, saving the
 * credentials beforehand and writing them back afterwards. clearSessionForLocationSwitch keeps
 * location sources and preferences and clears caches instead, while stopSession only detaches
 * real-time subscriptions.
 */
package com.galdenix.wifi.data.session.repository

import appsession.AppSessionRepository
import app.cache.CacheProvider
import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.source.local.cache.clearCaches
import com.galdenix.wifi.data.session.SessionLogRecorder
import customerrepository.CustomerRepository
import datasource2.DataSource
import datasource.RealtimeDataSource
import prefs.flags.HealthAccessTokenExpiryPreference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import locationsource.CurrentLocationSource
import locationsource.LocationSource
import configuration.NetworkClientConfigurationAccessor
import notification.CloudNotificationConfigurator
import partner.PartnerDataRepositoryContract
import app.data.repository.LongKey
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import realtime.RealTimeChannelClient
import realtimechannelkeys.RealTimeChannelKeysRepository
import realtime2.RealTimeChannelKeys
import session.AppSession
import sessionstate.SessionRepository
import app.network.tokenrefresh.ExpirationChecker as TokenExpirationChecker
import wifirepository.WifiNetworkRepository

/**
 * The dataSources and realtimeDataSources collections are combined whenever sources are started or
 * stopped, while startupDataSources are only loaded from persistence.
 */
class AppSessionDataRepository(
    private val customerRepository: CustomerRepository,
    private val partnerRepository: PartnerDataRepositoryContract,
    private val cloudNotificationConfigurator: CloudNotificationConfigurator,
    private val wifiNetworkRepository: WifiNetworkRepository,
    private val tokenExpirationChecker: TokenExpirationChecker,
    private val dataSources: Collection<DataSource<*>>,
    private val realtimeDataSources: Collection<RealtimeDataSource<*>>,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val realTimeChannelKeysRepository: RealTimeChannelKeysRepository,
    private val startupDataSources: Collection<DataSource<*>>,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val sessionLogRecorder: SessionLogRecorder,
    private val sessionRepository: SessionRepository,
    private val cacheProvider: CacheProvider
) : AppSessionRepository {

    /**
     * Each unInitialize runs in its own child coroutine, and coroutineScope returns only after all
     * of them finish, so clear runs only after every source has stopped. If any unInitialize
     * throws, its siblings are cancelled, the exception propagates, and the clear is skipped.
     */
    override suspend fun clearSession() {
        sessionLogRecorder.logger.log(AppSession.ClearSession)
        coroutineScope {
            val dataSourceRefreshableList = (dataSources + realtimeDataSources).map { dataSource ->
                launch { dataSource.unInitialize() }
            }
            dataSourceRefreshableList.joinAll()
        }
        primitivePersistenceAccessor.clear()
    }

    override suspend fun clearLocationSession() {
        sessionLogRecorder.logger.log(AppSession.ClearLocationSession)
        // A missing customer or location id becomes an empty string, and that empty string is what
        // gets written back below.
        val currentCustomerId = customerRepository.getCustomerId().orEmpty()
        val currentDeviceId = networkClientConfigurationAccessor.getLocationId().orEmpty()
        // A missing access token throws here, before anything has been cleared, so the store is
        // left untouched.
        val accessToken = primitivePersistenceAccessor.readText(StringKey.AccessToken)!!
        val refreshToken = primitivePersistenceAccessor.readText(StringKey.SsoRefreshToken).orEmpty()
        val partnerId = primitivePersistenceAccessor.readText(StringKey.PartnerId).orEmpty()
        // The health values stay nullable so that absent ones are not written back. The partner id
        // and refresh token, by contrast, are restored as empty strings.
        val healthAccessToken = primitivePersistenceAccessor.readText(StringKey.HealthAccessToken)
        val healthUserId = primitivePersistenceAccessor.readText(StringKey.HealthUserIdToken)
        val healthRefreshToken = primitivePersistenceAccessor.readText(StringKey.HealthRefreshToken)
        // The three long values are written back unconditionally, whatever readLong returned for
        // them.
        val healthAccessTokenExpiresAt = primitivePersistenceAccessor.readLong(
            HealthAccessTokenExpiryPreference.INSTANCE
        )
        val accessTokenExpiryDate = primitivePersistenceAccessor.readLong(
            LongKey.AccessTokenExpireAt
        )
        val refreshTokenExpiryDate = primitivePersistenceAccessor.readLong(
            LongKey.RefreshTokenExpiresAt
        )
        // Wipe everything, then restore the login and health credentials read above
        clearSession()
        primitivePersistenceAccessor.putString(StringKey.AccessToken, accessToken)
        primitivePersistenceAccessor.putString(StringKey.PartnerId, partnerId)
        primitivePersistenceAccessor.putString(StringKey.SsoRefreshToken, refreshToken)
        primitivePersistenceAccessor.putLong(LongKey.AccessTokenExpireAt, accessTokenExpiryDate)
        primitivePersistenceAccessor.putLong(LongKey.RefreshTokenExpiresAt, refreshTokenExpiryDate)
        // The customer id is restored through customerRepository.storeSession, not through a
        // direct preference write.
        customerRepository.storeSession(currentCustomerId)
        primitivePersistenceAccessor.putString(StringKey.LocationId, currentDeviceId)
        if (healthAccessToken != null) {
            primitivePersistenceAccessor.putString(StringKey.HealthAccessToken, healthAccessToken)
        }
        if (healthUserId != null) {
            primitivePersistenceAccessor.putString(StringKey.HealthUserIdToken, healthUserId)
        }
        if (healthRefreshToken != null) {
            primitivePersistenceAccessor.putString(StringKey.HealthRefreshToken, healthRefreshToken)
        }
        primitivePersistenceAccessor.putLong(HealthAccessTokenExpiryPreference.INSTANCE, healthAccessTokenExpiresAt)
    }

    /**
     * Only sources that are neither CurrentLocationSource nor LocationSource are uninitialized.
     * For example, with dataSources [A, L], where L is a LocationSource, and realtimeDataSources
     * [R], only A and R are stopped. Preferences are not wiped, so credentials survive a location
     * switch.
     */
    override suspend fun clearSessionForLocationSwitch() {
        coroutineScope {
            val dataSourceRefreshableList =
                (dataSources + realtimeDataSources).filter { it !is CurrentLocationSource && it !is LocationSource }
                    .map { dataSource ->
                        launch { dataSource.unInitialize() }
                    }
            dataSourceRefreshableList.joinAll()
            // This runs inside the scope after joinAll, so caches are cleared only once every
            // filtered source has finished uninitializing.
            cacheProvider.clearCaches()
        }
    }

    /**
     * Real-time sources are unsubscribed one after another, then the client drops every remaining
     * subscription. Data sources stay initialized and preferences are untouched.
     */
    override suspend fun stopSession() {
        realtimeDataSources.forEach { it.unsubscribe() }
        realTimeChannelClient.unsubscribeAll()
    }

    override suspend fun initializeStartupDataSources() {
        // Sources are loaded one at a time, in the collection's iteration order.
        startupDataSources.forEach { it.loadFromPersistence() }
    }

    override suspend fun startSession() {
        // The refresh comes before the login-state check, so that check reads whatever expiry
        // values are stored after it.
        sessionRepository.refreshTokenIfNeeded()

        // Null recorder values are logged as the text "null", and a missing accessTokenType is
        // also logged as "null" through the safe call.
        sessionLogRecorder.logger.log(
            AppSession.StartSession(
                customerId = sessionLogRecorder.sessionKeyValue.toString(),
                locationId = sessionLogRecorder.networkClientValue.toString(),
                partnerId = sessionLogRecorder.deviceValue.toString(),
                hasAuthToken = sessionLogRecorder.hasStoredValue,
                isSamsungLogin = sessionLogRecorder.isStoredFlagNonEmpty,
                tokenType = sessionLogRecorder.accessTokenType?.name.toString(),
                userScope = sessionLogRecorder.storedStrings.toString()
            )
        )

        // When the stored state is invalid, the session ends here: the channel is not connected
        // and no data source is initialized.
        if (isInvalidApplicationLoginState()) {
            sessionLogRecorder.logger.log(AppSession.AbortSession)
            return
        }

        val userId = primitivePersistenceAccessor.readText(StringKey.UserId).orEmpty()
        // first() suspends until the keys repository emits, uses only that first emission, and
        // stops collecting.
        val realTimeChannelKeys = realTimeChannelKeysRepository.realTimeChannelKeys().map { realTimeChannelKey ->
            RealTimeChannelKeys(realTimeChannelKey.authenticationKey, realTimeChannelKey.subscribeKey)
        }.first()
        realTimeChannelClient.connect(
            customerId = userId,
            realTimeChannelKeys = realTimeChannelKeys
        )
        sessionLogRecorder.logSessionInfo()
        // Each failure inside initialize is logged and swallowed, so one failing source neither
        // cancels the other launches nor stops the session from starting.
        coroutineScope {
            val dataSourceRefreshableList = (dataSources + realtimeDataSources).map { dataSource ->
                launch {
                    try {
                        dataSource.initialize()
                    } catch (e: Exception) {
                        getGlobalLogger().error(e)
                    }
                }
            }
            dataSourceRefreshableList.joinAll()
        }
        // A failure while waiting for the first default network is logged, and startup continues
        // with notification and partner setup.
        try {
            // The lambda is created and invoked here, waiting for the first default network value
            suspend {
                wifiNetworkRepository.defaultNetwork().first()
            }.invoke()
        } catch (e: Exception) {
            sessionLogRecorder.logger.logError(AppSession.WifiNetworkError, e)
        }
        // The customer id is read again at this point, and null is passed on as an empty string.
        val currentCustomerId = customerRepository.getCustomerId()
        cloudNotificationConfigurator.changeUser(currentCustomerId.orEmpty())
        partnerRepository.identifyPartner()
    }

    /**
     * The checks run in order and return true at the first problem: no customer id, no location
     * id, an empty or absent access token, or an expired token.
     */
    suspend fun isInvalidApplicationLoginState(): Boolean {
        if (customerRepository.getCustomerId() == null) {
            return true
        }
        if (networkClientConfigurationAccessor.getLocationId() == null) {
            return true
        }
        val accessToken = primitivePersistenceAccessor.readText(StringKey.AccessToken)
        if (accessToken.isNullOrEmpty()) {
            return true
        }
        val refreshTokenExpireDate = primitivePersistenceAccessor.readLong(LongKey.RefreshTokenExpiresAt)
        // A refresh expiry of zero or less falls back to the access token's expiry. For example, a
        // refresh expiry of 0 with an access expiry of 5000 checks 5000, while a refresh expiry of
        // 9000 checks 9000 whatever the access expiry is.
        val validRefreshExpireDate = if (refreshTokenExpireDate <= 0L) {
            primitivePersistenceAccessor.readLong(LongKey.AccessTokenExpireAt)
        } else {
            refreshTokenExpireDate
        }
        if (tokenExpirationChecker.isExpired(validRefreshExpireDate)) {
            return true
        }
        return false
    }
}
