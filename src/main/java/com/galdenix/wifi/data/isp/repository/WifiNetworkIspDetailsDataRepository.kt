/*
 * Builds a stream of ISP status for the current Wi-Fi network by combining the known location, the
 * ISP information and three feature states, then passing one mapper input per emission to the
 * domain mapper. The feature states are fetched once and wrapped in one-value flows, so later
 * emissions come from location or ISP updates. The cloud flags and the outage count are read again
 * on each emission. Changing autorun writes the setting first, then refreshes the location source,
 * which supplies the autorun flag to the stream.
 */
package com.galdenix.wifi.data.isp.repository

import adapt.IspSpeedTestFeatureResolver
import cloudconfig.CloudConfigurationAccessor
import app.config.LegacyConfigKey
import app.speedtest2.AutorunSpeedtestToggleEnabledKey
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.FeatureState
import app.speedtest2.StateProvider
import app.speedtest2.SubscriptionEnabledKey
import app.speedtest2.isCapable
import isp.speedtest.IspName
import isp.speedtest.IspStatusDomainModel
import isp.speedtest.SolleRelState
import app.speedcheck.mapping.IspNameToDomainMapper
import app.speedcheck.mapping.IspStateMapperInputs
import isp.WifiNetworkIspDetailsRepository
import ispsource.IspSource
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import locationsource.CurrentLocationSource
import outage.NetworkOutageFeatureResolver
import repository.NetworkSpeedRepository
import speedtest.NodeSpeedTestFeatureResolver
import network.outage2.TimeRange
import outagesource.SolleRelDataSource as SolleRelSource
import time.range.CurrentTimeProviderHolder

class WifiNetworkIspDetailsDataRepository(
    private val ispSource: IspSource,
    private val currentLocationSource: CurrentLocationSource,
    private val networkSpeedSource: NetworkSpeedRepository,
    private val featureStateSource: StateProvider,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    ispNameDataToDomainMapper: IspNameToDomainMapper,
    private val wifiNetworkIspDetailsDomainMapper: IspStateMapperInputs,
    private val solleRelSource: SolleRelSource,
    private val last24HourStatisticsRequestDataProvider: CurrentTimeProviderHolder,
) : WifiNetworkIspDetailsRepository {
    /**
     * The three fetchStates calls run in order as soon as this function is called, not when the
     * returned flow is collected, so their results stay fixed for the flow's lifetime.
     */
    override suspend fun getWifiNetworkIspDetails(): Flow<IspStatusDomainModel> {
        // combine emits nothing until every source has emitted at least once, and filterNotNull
        // drops null locations, so there is no output until a location is known; ispInformation
        // itself may be null and falls through to the default name.
        return combine(
            currentLocationSource.get().filterNotNull(),
            ispSource.get(),
            flowOf(featureStateSource.fetchStates(IspSpeedTestFeatureResolver)),
            flowOf(featureStateSource.fetchStates(NodeSpeedTestFeatureResolver)),
            flowOf(featureStateSource.fetchStates(NetworkOutageFeatureResolver)),
        ) { location, ispInformation, autoRunFeatureState, nodeSpeedTestFeatureState, solleRelFeatureState ->
            val isIspNameHidden = cloudConfigurationAccessor.getBoolean(LegacyConfigKey.HideIspNameEnabledKey.INSTANCE)
            // A blank ISP name, or a hidden name, maps to IspName.DefaultIspName instead of an empty
            // CustomName value.
            val ispNameText = ispInformation?.dashboard?.internetServiceProvider.orEmpty()

            // The mapper gets a freshly built input on each emission, so a change in any cloud
            // flag is picked up by the next location or ISP update.
            wifiNetworkIspDetailsDomainMapper.map(
                IspStateMapperInputs.MapperInput(
                    ispName = if (!isIspNameHidden && ispNameText.isNotBlank()) {
                        IspName.CustomName(ispNameText)
                    } else {
                        IspName.DefaultIspName
                    },
                    isIspAutoRunSpeedTestFeatureEnabled =
                        cloudConfigurationAccessor.getBoolean(AutorunSpeedtestToggleEnabledKey.instance) &&
                            // "Capable" here is the determinative's full-capability default, Disabled (mapAll keeps
                            // its capabilities whole), the one state isCapable() reads as capable.
                            autoRunFeatureState is FeatureCapabilityState.Disabled,
                    isIspAutoRunSpeedTestEnabled = location.isIspAutoRunSpeedTestEnabled,
                    // Every service level except the first one counts as basic mode
                    isBasicMode = cloudConfigurationAccessor.getBoolean(SubscriptionEnabledKey.instance) &&
                        location.serviceLevelStatusDataModel.ordinal != 0,
                    isNodeSpeedTestDisabled = !nodeSpeedTestFeatureState.isCapable(),
                    solleRelState = getSolleRelState(solleRelFeatureState),
                )
            )
        }
    }

    /**
     * When the outage feature is not capable, the outage source is never queried.
     */
    private suspend fun getSolleRelState(solleRelFeatureState: FeatureState) =
        if (solleRelFeatureState.isCapable()) {
            // The window ends now and starts one day earlier, in epoch milliseconds; for example,
            // now at 90,000,000 ms gives a start of 3,600,000 ms, since one day is 86,400,000 ms.
            val statistics = solleRelSource.solleRelMonthlyStats(
                TimeRange(
                    startTime = last24HourStatisticsRequestDataProvider.currentTimeInstantProvider.source
                        .minus(1.toDuration(DurationUnit.DAYS))
                        .toEpochMilliseconds(),
                    endTime = last24HourStatisticsRequestDataProvider.currentTimeInstantProvider.source
                        .toEpochMilliseconds()
                )
            )
            // Adds totalOutageEvents across all returned entries, so entries of 2 and 3 give
            // Outages(5), and an empty list gives Outages(0).
            SolleRelState.Outages(statistics.outagesPerMonth.sumOf { it.totalOutageEvents })
        } else {
            SolleRelState.NotSupported
        }

    /**
     * The refresh comes after the write so that the reloaded location can carry the new autorun
     * value into the combined flow.
     */
    override suspend fun setSpeedTestAutoRunEnabled(isAutoRunSpeedTestEnabled: Boolean) {
        networkSpeedSource.setIsAutoRunSpeedTestEnabled(isAutoRunSpeedTestEnabled)
        currentLocationSource.refresh()
    }
}
