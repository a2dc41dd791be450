/*
 * Repository that reports cellular backup state during onboarding, tells whether the customer owns
 * the LTE service, and turns on the LTE service. It reads the current LTE activation and the
 * network mode, then hands them to a mapper to get the domain state. Enabling streams connection
 * states from the enablement source and maps each one with a contact-support flag read from cloud
 * configuration. When enabling reaches the idle state, the exit-onboarding routine runs before
 * that value goes downstream.
 */
package com.galdenix.onboarding.data.repository

import node.mapping.CellularBackupStateMapper
import cellularbackuprepository.CellularBackupStateRepository
import cloudconfig.CloudConfigurationAccessor
import cloudconfiguration.isSupportedCustomer
import com.galdenix.onboarding.data.cellular.LteServiceEnablementSource
import com.galdenix.onboarding.domain.cellularbackup.CellularBackupState
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.wifi.data.lte.model.UnsupportedMultiLteGatewayNodesDataException
import com.galdenix.wifi.domain.lte.model.exception.UnsupportedMultiGatewayLteDomainException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.speedtest5.LteRemoteSource
import app.cellular.mapping.LteConnectionStateMapper
import app.domain.ActivationFilter
import app.domain.LteLinkState
import app.domain.ServiceOwnerType
import enablement.CellularBackupEnablementState
import repository.NetworkModeRepository as NetworkModeSource
import onboardingfeature.BleOnboardingFeature
import onboardingfeature.BluetoothOnboardingFeature

internal class CellularBackupStateDataRepository(
    private val lteRemoteSource: LteRemoteSource,
    private val lteServiceEnablementSource: LteServiceEnablementSource,
    private val networkModeSource: NetworkModeSource,
    private val exitOnboardingRoutine: ExitOnboardingRoutine,
    private val cellularBackupStateDataToDomainMapper: CellularBackupStateMapper,
    private val lteCurrentStateToCellularBackupStateDomainMapper: LteConnectionStateMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : CellularBackupStateRepository {

    override suspend fun state(): Flow<CellularBackupState> {
        // Both sources are read once, when state() runs, because flowOf gets already computed
        // values; the combined flow therefore emits exactly one state and never updates.
        return combine(
            flowOf(lteRemoteSource.currentLteState()),
            flowOf(networkModeSource.getNetworkMode())
        ) { lteState, networkMode ->
            cellularBackupStateDataToDomainMapper.map(
                CellularBackupStateMapper.MapperInput(
                    enablementState = lteState.toEnablementState(),
                    networkMode = networkMode
                )
            )
        }
    }

    /**
     * A change is under way while the service is turned on and its link is still coming up, or turned off
     * and still carrying the traffic.
     */
    private fun ActivationFilter.toEnablementState(): CellularBackupEnablementState = when {
        // Any filter other than ServiceAvailable counts as Idle; past this branch, isEnabled,
        // linkState and isActive are read through the smart cast.
        this !is ActivationFilter.ServiceAvailable -> CellularBackupEnablementState.Idle
        isEnabled && (linkState == LteLinkState.NoConnection || linkState == LteLinkState.LinkEstablished) ->
            CellularBackupEnablementState.Ongoing.Enabling
        // An enabled service whose link is in any other state, or a disabled and inactive one,
        // falls through to Idle.
        !isEnabled && isActive -> CellularBackupEnablementState.Ongoing.Disabling
        else -> CellularBackupEnablementState.Idle
    }

    override suspend fun isServiceOwnerCustomer(): Boolean {
        return try {
            lteRemoteSource.serviceOwner() == ServiceOwnerType.Customer
        } catch (e: Exception) {
            // Only the multi-gateway data exception is translated to its domain counterpart; every
            // other exception, cancellation included, is rethrown unchanged.
            throw when (e) {
                is UnsupportedMultiLteGatewayNodesDataException -> UnsupportedMultiGatewayLteDomainException()
                else -> e
            }
        }
    }

    @Suppress("MaxLineLength")
    override suspend fun enableLteService(): Flow<CellularBackupState> {
        // The flag is recomputed for every emitted connection state, so configuration changes made
        // while enabling show up in later mappings.
        return lteServiceEnablementSource.enableLteService().map { lteConnectionState ->
            val isContactSupportEnabled =
                isSupportedCustomer(cloudConfigurationAccessor).not()
                    .not() ||
                        cloudConfigurationAccessor.getBoolean(BluetoothOnboardingFeature).not()
                            .not() ||
                        cloudConfigurationAccessor.getBoolean(BleOnboardingFeature).not().not()
            lteCurrentStateToCellularBackupStateDomainMapper.map(
                LteConnectionStateMapper.MapperInput(
                    lteConnectionState = lteConnectionState,
                    isContactSupportEnabled = isContactSupportEnabled
                )
            ).also { cellularBackupState ->
                if (cellularBackupState == CellularBackupState.Idle.INSTANCE) {
                    // This runs inside map, so it fires once for each Idle emission, before that
                    // emission reaches the collector.
                    exitOnboardingRoutine.execute()
                }
            }
        }
    }
}
