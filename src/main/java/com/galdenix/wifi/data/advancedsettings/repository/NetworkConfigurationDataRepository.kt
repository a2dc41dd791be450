/*
 * Serves both the advanced-settings and the network-configuration repository contracts from remote
 * data sources. getAdvancedSettings reads the IP reservations and then the network configuration,
 * maps each through its own mapper, and merges them into one AdvancedSettingsDomainModel.
 * setIpSubnet writes straight through to the subnet source.
 */
package com.galdenix.wifi.data.advancedsettings.repository

import com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource
import datasource.IpReservationsRemoteDataSource
import datasource.IpSubnetSource
import network.domain2.AdvancedSettingsDomainModel
import network.domain2.BrareViaDomainModel
import app.converters.DnsAndUpnpDataToDomainModelMapper
import app.converters.PortForwardingDetailsDataToDomainModelMapper
import repository.AdvancedSettingsRepository
import repository.NetworkConfigurationRepository

class NetworkConfigurationDataRepository(
    private val ipSubnetSource: IpSubnetSource,
    private val ipReservationsRemoteDataSource: IpReservationsRemoteDataSource,
    private val networkConfigurationRemoteDataSource: NetworkConfigurationRemoteDataSource,
    private val brareViaDataToDomainModelMapper: PortForwardingDetailsDataToDomainModelMapper,
    private val networkConfigurationDataToDomainModelMapper: DnsAndUpnpDataToDomainModelMapper
) : AdvancedSettingsRepository,
    NetworkConfigurationRepository {

    override suspend fun getAdvancedSettings(): AdvancedSettingsDomainModel {
        // The two suspend calls run one after the other, reservations first. An exception from
        // either ends the call without a result.
        val ipReservations = getIpReservations()
        // The componentN calls below need the mapped configuration to expose at least five
        // components, which are passed on in that order.
        val networkConfiguration = getNetworkConfiguration()
        // The advanced settings carry every network configuration value next to the reservations
        return AdvancedSettingsDomainModel(
            ipReservations,
            networkConfiguration.component1(),
            networkConfiguration.component2(),
            networkConfiguration.component3(),
            networkConfiguration.component4(),
            networkConfiguration.component5()
        )
    }

    override suspend fun setIpSubnet(ipSubnet: String) {
        ipSubnetSource.setIpSubnet(ipSubnet)
    }

    override suspend fun getNetworkConfiguration() =
        networkConfigurationRemoteDataSource.getNetworkConfiguration().let {
            networkConfigurationDataToDomainModelMapper.map(
                it
            )
        }

    /**
     * Maps each reservation from the data source into a new list in source order; an empty source
     * yields an empty list.
     */
    private suspend fun getIpReservations() =
        mutableListOf<BrareViaDomainModel>().apply {
            ipReservationsRemoteDataSource.getIpReservations().forEach {
                add(brareViaDataToDomainModelMapper.map(it))
            }
        }
}
