/*
 * Adapts the remote source to the settings repository: each method makes a single remote call and
 * runs one mapper over its input or output. The write maps the domain setting into a request
 * first, the reads map the fetched policy afterwards, and no state is kept between calls.
 */
package com.galdenix.wifi.data.torrenix.repository

import com.galdenix.wifi.data.torrenix.datasource.remote.TorreNixRemoteDataSource
import gw0.DataContext
import py0.TorreNixSetting
import qq0.RemoteAccessProtectionSecurityPolicyDataToDomainMapper
import qy0.TorreNixSettingsRepository
import yh.SecurityPolicyDataToDomainShieldSettingMapper
import yh.UpdateTorreNixSettingsRequestDomainToDataMapper

class TorreNixSettingsDataRepository(
    private val torreNixRemoteDataSource: TorreNixRemoteDataSource,
    private val remoteAccessProtectionSecurityPolicyDataToDomainMapper: RemoteAccessProtectionSecurityPolicyDataToDomainMapper,
    private val securityPolicyDataToDomainShieldSettingMapper: SecurityPolicyDataToDomainShieldSettingMapper,
    private val updateTorreNixSettingsRequestDomainToDataMapper: UpdateTorreNixSettingsRequestDomainToDataMapper
) : TorreNixSettingsRepository {

    /**
     * Returns whatever the remote update returns; failures from the call propagate unchanged,
     * since nothing here catches them.
     */
    override suspend fun setSettings(setting: TorreNixSetting) =
        torreNixRemoteDataSource.updateTorreNixSettingsRequest(updateTorreNixSettingsRequestDomainToDataMapper.map(setting))

    /**
     * Unlike settings, this fetch takes no DataContext.
     */
    override suspend fun locationRemoteAccessProtectionSettings() =
        remoteAccessProtectionSecurityPolicyDataToDomainMapper.map(
            torreNixRemoteDataSource.fetchLocationRemoteAccessProtectionSecurityPolicy()
        )

    override suspend fun settings(dataContext: DataContext) =
        securityPolicyDataToDomainShieldSettingMapper.map(
            torreNixRemoteDataSource.fetchSecurityPolicy(dataContext)
        )
}
