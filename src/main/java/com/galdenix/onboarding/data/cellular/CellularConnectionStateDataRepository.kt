/*
 * Turns each tick of a remaining-time polling flow into a ServiceState by collecting the gateway's
 * current LTE state, service owner, signal state, the cellular turn-down cloud flag, the
 * configured access point name and an APN verification check into one mapper input. The mapper
 * decides the state, and the code after it only decides whether to clear the stored
 * access-point-updated preference. Every branch emits the mapped state unchanged. The preference
 * store is the only shared state this class writes.
 */
package com.galdenix.onboarding.data.cellular

import cellular.CellularConnectionStateRepository
import app.cellular.mapping.CellularConnectionStrengthMapper
import cloudconfig.CloudConfigurationAccessor
import cloudconfig.isCellularTurnDownEnabled
import com.galdenix.onboarding.data.cellular.mapper.LteApnVerificationChecker
import com.galdenix.wifi.data.polling.RemainingTimePollingService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.domain.LteConfiguration
import app.speedtest5.DeviceAvailabilityProvider
import app.speedtest5.LteRemoteSource
import network.AccessPointNameState
import network.ServiceState
import app.data.repository.FeatureFlagKey as PersistenceKey
import app.data.repository.PreferenceStore

/**
 * Emits the cellular service state by re-reading the gateway's LTE state on every poll.
 */
class CellularConnectionStateDataRepository(
    private val lteRemoteSource: LteRemoteSource,
    private val lteConfigurationSource: DeviceAvailabilityProvider,
    private val remainingTimePollingService: RemainingTimePollingService,
    private val cellularConnectionStateDataToDomainMapper: CellularConnectionStrengthMapper,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val lteApnVerificationChecker: LteApnVerificationChecker
) : CellularConnectionStateRepository {

    /**
     * Each value from the polling flow is the time left. The LTE state, service owner, signal
     * and the verification check are fetched again on every emission.
     */
    override suspend fun getState(): Flow<ServiceState> = remainingTimePollingService.waitAndEmitRemainingTime().map {
        // This check runs before any LTE read in the mapper input, once per tick, and is passed on
        // as a plain boolean.
        val isAccessPointNotVerified = lteApnVerificationChecker.isApnNotVerified()
        // If the configuration is not LteConfiguration.Available, or its access point name is
        // null, an empty string is passed instead.
        val accessPointNameStateDomain = cellularConnectionStateDataToDomainMapper.map(
            CellularConnectionStrengthMapper.MapperInput(
                remainingTime = it,
                currentLteState = lteRemoteSource.currentLteState(),
                serviceOwner = lteRemoteSource.serviceOwner(),
                signalState = lteRemoteSource.signalState(),
                isCallSupportedInCloud = cloudConfigurationAccessor.isCellularTurnDownEnabled(),
                accessPointName = (lteConfigurationSource.getLteConfiguration() as? LteConfiguration.Available)?.accessPointName
                    ?: "",
                isAccessPointNotVerified = isAccessPointNotVerified
            )
        )

        // These states clear the stored access point update flag
        val gatewayState = when (accessPointNameStateDomain) {
            is ServiceState.NoSignal,
            ServiceState.Searching,
            ServiceState.Loading,
            ServiceState.Unavailable,
            ServiceState.Ready -> {
                // The key is removed on every tick that lands in these states, not only on
                // entering them.
                primitivePersistenceAccessor.remove(PersistenceKey.IsAccessPointUpdated.key)
                accessPointNameStateDomain
            }

            is ServiceState.NoService -> {
                // NoService clears the flag only when its access point state is Verified. Any
                // other access point state keeps the stored flag for later ticks.
                if (accessPointNameStateDomain.accessPointNameStateDomain is AccessPointNameState.Verified) {
                    primitivePersistenceAccessor.remove(PersistenceKey.IsAccessPointUpdated.key)
                }
                accessPointNameStateDomain
            }

            else -> accessPointNameStateDomain
        }
        // States that fall to the else branch never touch the preference.
        gatewayState
    }


}
