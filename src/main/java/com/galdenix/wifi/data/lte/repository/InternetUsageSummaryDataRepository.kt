package com.galdenix.wifi.data.lte.repository

import access.AccessFeatureResolver
import adapt.IspSpeedTestFeatureResolver
import app.config.LegacyConfigKey
import app.data.repository.PreferenceStore
import app.domain.IspSummaryDataModel
import app.domain.LteDeviceStatusDataModel
import app.domain.LteServiceState
import app.domain.LteUsageRequestDataModel
import app.domain.NetworkSpeedHistoryRequestModel
import app.domain.repository.CoroutineDispatchers
import app.flow.Flow2
import app.flow.FlowCollector
import app.network.access.DeviceRepository
import app.speedcheck.mapping.IspNameToDomainMapper
import app.speedtest.model.IspNameDataModel
import app.speedtest2.AutorunSpeedtestToggleEnabledKey
import app.speedtest2.StateProvider
import app.speedtest2.isCapable
import app.speedtest5.LteRemoteSource
import cloudconfig.CloudConfigurationAccessor
import devices3.InternetUsageSummaryRepository
import devicesource.DeviceSource
import ispsource.IspSource
import ispsource.IspSpeedCheckSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import lte.mapper.LteAvailabilityMapper
import lte.mapper.LteConnectivityStateMapper
import lte.mapper.LteDeviceStatusDataToDomainMapper
import lte.mapper.LteNetworkBackupStateDataToDomainMapper
import lte.mapper.NetworkSpeedOverviewMapper
import network.domain.IspState
import network.domain.IspSummaryDomainModel
import network.domain.LteConnectionState
import network.thisdevice.SystemNetworkDataSource
import nodesource.NodeSource
import speedtest.NodeSpeedTestFeatureResolver
import time.CurrentTimeProvider

/**
 * The home screen's internet usage: the available internet services (ISP and LTE backup), the ISP
 * usage summary and the LTE usage summary, read from the ISP, speed-check, node, device and LTE
 * sources.
 */
internal class InternetUsageSummaryDataRepository(
    private val lteRemoteSource: LteRemoteSource,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val lteSummaryDataToDomainMapper: LteDeviceStatusDataToDomainMapper,
    private val lteNetworkBackupStateDataToDomainMapper: LteNetworkBackupStateDataToDomainMapper,
    private val lteLinkStateToErrorStateDataToDomainMapper: LteAvailabilityMapper,
    private val ispInformationToSummaryDataToDomainMapper: NetworkSpeedOverviewMapper,
    private val ispNameDataToDomainMapper: IspNameToDomainMapper,
    private val deviceRepository: DeviceRepository,
    private val nodeSource: NodeSource,
    private val ispSource: IspSource,
    private val ispSpeedCheckSource: IspSpeedCheckSource,
    private val systemNetworkDataSource: SystemNetworkDataSource,
    private val deviceSource: DeviceSource,
    private val currentTimeProvider: CurrentTimeProvider,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val featureStateSource: StateProvider,
    private val accessModeDataToDomainMapper: LteConnectivityStateMapper,
) : InternetUsageSummaryRepository {

    /**
     * The ISP is always listed; LTE is listed only while the LTE service is available and enabled.
     * The ISP counts as active while a node is connected and the LTE activation filter lets it
     * through.
     */
    override suspend fun getAvailableInternetServices(): Collection<IspState> =
        withContext(coroutineContextProvider.ioContext) {
            val ispInformation = ispSource.get().first()
            val isNetworkConnected = nodeSource.get().filterNotNull().first().any { it.isConnected }
            val ispState = IspState.Isp(
                isActive = lteRemoteSource.currentLteState().filter(isNetworkConnected),
                ispName = ispNameDataToDomainMapper.toDomain(
                    IspNameDataModel(
                        ispInformation?.dashboard?.internetServiceProvider.orEmpty(),
                        cloudConfigurationAccessor.getBoolean(LegacyConfigKey.HideIspNameEnabledKey.INSTANCE)
                    )
                )
            )
            val lteServiceState = lteRemoteSource.currentLteConnectionState()
            if (lteServiceState is LteServiceState.ServiceAvailable && lteServiceState.isLteEnabled) {
                // The link state says whether the LTE connection is in an error state.
                val lteActiveState = lteRemoteSource.currentLteActiveState()
                listOf(
                    ispState,
                    IspState.Lte(
                        isActive = lteActiveState.isActive,
                        hasError = lteLinkStateToErrorStateDataToDomainMapper.toDomain(lteActiveState.linkState)
                    )
                )
            } else {
                listOf(ispState)
            }
        }

    /**
     * Emits a new summary whenever the ISP information, the speed check state, the nodes or the
     * devices change; the feature flags and the LTE activation filter are read once per call.
     */
    override suspend fun getIspUsageSummary(): Flow2<IspSummaryDomainModel> {
        val activationFilter = lteRemoteSource.currentLteState()
        val hideIspName = cloudConfigurationAccessor.getBoolean(LegacyConfigKey.HideIspNameEnabledKey.INSTANCE)
        val accessMode = accessModeDataToDomainMapper.toDomain(featureStateSource.fetchStates(AccessFeatureResolver))
        val isIspAutoRunSpeedTestEnabled =
            cloudConfigurationAccessor.getBoolean(AutorunSpeedtestToggleEnabledKey.instance) &&
                featureStateSource.fetchStates(IspSpeedTestFeatureResolver).isCapable()
        val isNodeSpeedTestDisabled = !featureStateSource.fetchStates(NodeSpeedTestFeatureResolver).isCapable()
        val summaries: Flow<IspSummaryDomainModel> = combine(
            ispSource.get().filterNotNull(),
            ispSpeedCheckSource.get(),
            nodeSource.get().filterNotNull(),
            deviceSource.get()
        ) { ispInformation, speedCheckState, nodes, devices ->
            ispInformationToSummaryDataToDomainMapper.toDomain(
                IspSummaryDataModel(
                    ispInformation = ispInformation,
                    isActive = activationFilter.filter(nodes.any { it.isConnected }),
                    // This phone is the device the system network source recognises as itself.
                    currentDeviceMacAddress = devices.firstOrNull { systemNetworkDataSource.isThisDevice(it) }
                        ?.macAddress.orEmpty(),
                    speedCheckRunningState = speedCheckState,
                    hideIspName = hideIspName,
                    accessMode = accessMode,
                    isIspAutoRunSpeedTestEnabled = isIspAutoRunSpeedTestEnabled,
                    devices = devices,
                    isNodeSpeedTestDisabled = isNodeSpeedTestDisabled
                )
            )
        }.flowOn(coroutineContextProvider.ioContext)
        // The interface hands out a Flow2, so each collector is fed from the combined flow.
        return object : Flow2<IspSummaryDomainModel> {
            override suspend fun collect(flowCollector: FlowCollector<in IspSummaryDomainModel>) {
                summaries.collect { summary -> flowCollector.emit(summary) }
            }
        }
    }

    /**
     * Reads the LTE state of the last 30 days; usage, devices and signal are only requested while
     * the LTE service is available and enabled, otherwise the state is Disabled.
     */
    override suspend fun getInternetUsageSummary(): LteConnectionState =
        withContext(coroutineContextProvider.ioContext) {
            val lteServiceState = lteRemoteSource.currentLteConnectionState()
            if (lteServiceState !is LteServiceState.ServiceAvailable || !lteServiceState.isLteEnabled) {
                LteConnectionState.Disabled
            } else {
                val endTimeInMilliseconds = currentTimeProvider.currentTimeInMillis()
                val usageRequest = LteUsageRequestDataModel(
                    startTimeInMilliseconds = endTimeInMilliseconds - TimeUnit.DAYS.toMillis(LAST_DAYS),
                    endTimeInMilliseconds = endTimeInMilliseconds,
                    period = NetworkSpeedHistoryRequestModel.Last30Days
                )
                val usage = lteRemoteSource.lteUsageInformation(usageRequest)
                lteSummaryDataToDomainMapper.toDomain(
                    LteDeviceStatusDataModel(
                        lteServiceState = lteServiceState,
                        // Each usage page carries the per-device entries the card lists.
                        deviceDataUsages = lteRemoteSource.deviceDataUsages(usageRequest)
                            .flatMap { it.deviceUsagePercentage },
                        devices = deviceRepository.getDevices(),
                        signalStrength = lteRemoteSource.signalStrength(),
                        usageSummary = LteDeviceStatusDataModel.UsageSummary(
                            usageTimeInMilliseconds = usage.totalUsageTimeInMilliseconds,
                            numberOfEvents = usage.totalUsageEvents
                        )
                    )
                ) as LteConnectionState
            }
        }

    private companion object {
        /** The LTE usage card covers the last 30 days. */
        const val LAST_DAYS = 30L
    }
}
