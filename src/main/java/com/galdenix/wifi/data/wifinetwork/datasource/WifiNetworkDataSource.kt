/*
 * Keeps one secure wifi network model in step across the remote service, a persisted preference
 * entry and an in-memory cache whose flow callers observe. Each service result is mapped to the
 * data model, written to preferences and then emitted into the cache. initialize first restores
 * the persisted copy into the cache and then refreshes from the service, while unInitialize clears
 * the cache and the persisted entry. The onboarding state read from the location cache is used
 * only to word the log entry when the first refresh fails.
 */
package com.galdenix.wifi.data.wifinetwork.datasource

import com.galdenix.common.logger.globalLogger
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel
import com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.logging2.ReportLogEntry
import app.data.repository.PrimitivePreferences
import app.wifi.mapping.WrapperDataToDomainMapper
import secure.WifiNetworkApiModel as WifiNetworkInfo
import app.wifi.mapping2.GuestNetworkMapper
import app.wifi.mapping2.SecureNetworkMapper
import wifinetwork.WifiNetworkKeys
import wifinetwork.WifiNetworkSource
import wifi.brabetec.data.BrabeTecApiRequest
import wifi.brabetec.data.SetupWifiRequestData

internal class WifiNetworkDataSource constructor(
    private val cache: Cache<SecureWifiNetworkModel>,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val wifiNetworkService: WifiNetworkService,
    private val setupWifiRequestDataToApiMapper: GuestNetworkMapper,
    private val wifiNetworkApiToDataMapper: SecureNetworkMapper,
    private val privateModeRequestDataToApiMapper: WrapperDataToDomainMapper,
    private val currentLocationCache: Cache<LocationDataModel>,
) : WifiNetworkSource {

    sealed class OnboardingStatus {
        object Completed : OnboardingStatus()
        object NotCompleted : OnboardingStatus()
        object Unknown : OnboardingStatus()
    }

    /**
     * Reads only the first value of the location flow. A null location gives Unknown rather than
     * NotCompleted, so a missing location stays distinct from unfinished onboarding.
     */
    suspend fun isUserOnboardingComplete(): OnboardingStatus {
        val currentLocation = currentLocationCache.flow.first()
        if (currentLocation != null) {
            return if (currentLocation.onBoardingStatus == OnboardingStatusDataModel.OnBoardingComplete) {
                OnboardingStatus.Completed
            } else {
                OnboardingStatus.NotCompleted
            }
        } else {
            return OnboardingStatus.Unknown
        }
    }

    suspend fun onboardingStatusExceptionMessage(): String {
        return when (isUserOnboardingComplete()) {
            OnboardingStatus.Completed -> "User onboarding is completed"
            OnboardingStatus.NotCompleted -> "User onboarding is not completed"
            OnboardingStatus.Unknown -> "Could not determine onboarding state"
        }
    }

    fun WifiNetworkInfo.toWifiNetwork() =
        wifiNetworkApiToDataMapper.map(this)

    /**
     * Returns the same model after storing it, so it can sit between mapping and cache emission in
     * a chain. It writes under WifiNetworkKeys.wifiNetwork, whose key unInitialize removes.
     */
    fun SecureWifiNetworkModel.persistWifiNetwork() = also {
        primitivePersistenceDataAccessor.setComplexObject(WifiNetworkKeys.wifiNetwork, it)
    }

    /**
     * The result is persisted before it is emitted. If the service call or the mapping throws,
     * neither preferences nor the cache change.
     */
    override suspend fun createWifiNetwork(setupWifiRequestData: SetupWifiRequestData): SecureWifiNetworkModel {
        return wifiNetworkService.createWifiNetwork(
            setupWifiRequestDataToApiMapper.map(setupWifiRequestData)
        ).toWifiNetwork().persistWifiNetwork().also { wifiNetworkModel ->
            cache.emit { wifiNetworkModel }
        }
    }

    override suspend fun initialize() {
        // Restore the last persisted network before refreshing it from the service
        primitivePersistenceDataAccessor.getComplexObject<SecureWifiNetworkModel>(WifiNetworkKeys.wifiNetwork)?.let { wifiNetwork ->
            cache.emit { wifiNetwork }
        }
        // Any throwable from refresh is caught and logged, so initialize does not fail. A value
        // restored from preferences just above stays in the cache.
        try {
            refresh()
        } catch (e: Throwable) {
            globalLogger.log(
                ReportLogEntry.create("Wifi Network Data Source", "WifiNetwork not found for this location, ${onboardingStatusExceptionMessage()}"),
                throwable = e
            )
        }
    }

    override suspend fun unInitialize() {
        cache.clear()
        primitivePersistenceDataAccessor.remove(WifiNetworkKeys.wifiNetwork.key)
    }

    override suspend fun startUp() {}

    /**
     * Follows the same map, persist and emit chain as createWifiNetwork. The only difference is
     * that it uses the private mode request mapper.
     */
    override suspend fun updatePrivateMode(brabeTecApiRequest: BrabeTecApiRequest): SecureWifiNetworkModel {
        return wifiNetworkService.updatePrivateMode(
            privateModeRequestDataToApiMapper.map(brabeTecApiRequest)
        ).toWifiNetwork().persistWifiNetwork().also { wifiNetworkModel ->
            cache.emit { wifiNetworkModel }
        }
    }

    override suspend fun updateWifiNetwork(setupWifiRequestData: SetupWifiRequestData): SecureWifiNetworkModel {
        return wifiNetworkService.updateWifiNetwork(
            setupWifiRequestDataToApiMapper.map(setupWifiRequestData)
        ).toWifiNetwork().persistWifiNetwork().also { wifiNetworkModel ->
            cache.emit { wifiNetworkModel }
        }
    }

    /**
     * Persists the fetched model but does not emit it. Callers hand it to the cache themselves.
     */
    private suspend fun fetchWifiNetworkData(): SecureWifiNetworkModel {
        return wifiNetworkService.getWifiNetwork().toWifiNetwork().persistWifiNetwork()
    }

    /**
     * Passes the fetch to the cache through emitOnEmpty, whereas refresh uses emit. Either way,
     * the fetched model is also persisted.
     */
    override suspend fun get(): Flow<SecureWifiNetworkModel> {
        return cache.emitOnEmpty { fetchWifiNetworkData() }.flow
    }

    /**
     * Fetches on every call and emits the result, which also overwrites the persisted copy. A
     * failing fetch propagates to the caller.
     */
    override suspend fun refresh() {
        cache.emit { fetchWifiNetworkData() }
    }
}
