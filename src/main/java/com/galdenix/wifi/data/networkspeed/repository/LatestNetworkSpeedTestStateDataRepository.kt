/*
 * Combines ISP and LTE speed check progress into one stream of NetworkSpeedSource values. The ISP
 * branch maps each state from the ISP check source and attaches a provider name built from the
 * current ISP record and a cloud config flag. The LTE branch either maps live LTE results or, when
 * the LTE feature is unavailable, emits a single Unstarted state. Both branches are merged, so
 * collectors receive Isp and Lte items interleaved in arrival order.
 */
package com.galdenix.wifi.data.networkspeed.repository

import lte.LteFeatureResolver
import cloudconfig.CloudConfigurationAccessor
import app.config.LegacyConfigKey
import app.internet.speed.NetworkSpeedSource
import app.speedcheck.mapping.IspNameToDomainMapper
import app.speedcheck.mapping.SpeedCheckStateToDomainMapper
import app.speedtest.model.IspNameDataModel
import ispsource.IspSource
import ispsource.IspSpeedCheckSource
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import lte.mapper.LteSpeedCheckStateDataToDomainMapper
import ltesource.LteSpeedCheckSource
import speedtest.LatestNetworkSpeedTestStateRepository
import network.domain.SpeedCheckState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

internal class LatestNetworkSpeedTestStateDataRepository(
    private val ispSpeedCheckSource: IspSpeedCheckSource,
    private val lteSpeedTestSource: LteSpeedCheckSource,
    private val ispSource: IspSource,
    private val ispSpeedCheckStateDataToDomainMapper: SpeedCheckStateToDomainMapper,
    private val lteSpeedCheckStateDataToDomainMapper: LteSpeedCheckStateDataToDomainMapper,
    private val ispNameDataToDomainMapper: IspNameToDomainMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val featureStateSource: StateProvider
) : LatestNetworkSpeedTestStateRepository {
    override suspend fun networkSpeedTestState(): Flow<NetworkSpeedSource> {
        val ispSpeedFlow: Flow<NetworkSpeedSource.Isp> =
            ispSpeedCheckSource.get().map { speedTestState ->
                val ispInformation = ispSource.get().first()
                // A missing ISP record, dashboard or provider falls back to an empty name instead
                // of null.
                val ispName = ispInformation?.dashboard?.internetServiceProvider.orEmpty()
                // Read on every ISP state, so a config change applies from the next emission
                // onward.
                val isHideIspNameEnabled =
                    cloudConfigurationAccessor.getBoolean(LegacyConfigKey.HideIspNameEnabledKey.INSTANCE)
                NetworkSpeedSource.Isp(
                    ispName = ispNameDataToDomainMapper.map(
                        IspNameDataModel(
                            ispName,
                            isHideIspNameEnabled
                        )
                    ),
                    ispSpeedState = ispSpeedCheckStateDataToDomainMapper.map(speedTestState)
                )
            }
        val lteSpeedFlow: Flow<NetworkSpeedSource.Lte> =
            when (featureStateSource.fetchStates(LteFeatureResolver)) {
                FeatureCapabilityState.UnavailableState -> flow {
                    emit(
                        NetworkSpeedSource.Lte(
                            SpeedCheckState.Unstarted
                        )
                    )
                }

                else -> lteSpeedTestSource.getSpeedTestResults().map {
                    NetworkSpeedSource.Lte(
                        lteSpeedCheckStateDataToDomainMapper.map(it)
                    )
                }
            }
        // The merged flow completes only after both branches complete.
        return merge(ispSpeedFlow, lteSpeedFlow)
    }
}
