package com.galdenix.onboarding.data.repository

import com.galdenix.common.data.firmware.datasource.remote.FirmwareRemoteDataSource
import com.galdenix.onboarding.data.datasource.TelreTiaRequiredConnectionStateSource
import featurecapability.isLteSupported
import locationcapabilities.LocationCapabilitiesSource
import postgatewaylte.PostGatewayLteState
import postgatewaylterepository.PostGatewayLteStateRepository

class DeterminePostGatewayLteStateDataRepository(
    private val firmwareRemoteDataSource: FirmwareRemoteDataSource,
    private val telreTiaRequiredConnectionStateSource: TelreTiaRequiredConnectionStateSource,
    private val featureCapabilityAccessor: LocationCapabilitiesSource
) : PostGatewayLteStateRepository {
    override suspend fun state(): PostGatewayLteState {
        // Branch order sets priority: LTE support wins over a required TelreTia, and firmware is
        // only fetched when neither applies.
        return when {
            featureCapabilityAccessor.isLteSupported() -> PostGatewayLteState.LteSupported
            telreTiaRequiredConnectionStateSource.isRequiredConnectionState() -> {
                PostGatewayLteState.TelreTiaRequired
            }

            else -> {
                // The firmware remote call happens only in this fallback branch, so LTE-capable or
                // TelreTia-required setups never make it.
                if (firmwareRemoteDataSource.firmwareInfo().upgradeRecommended) {
                    PostGatewayLteState.FirmwareUpgradeRecommended
                } else {
                    PostGatewayLteState.NoFirmwareUpgrade
                }
            }
        }
    }
}
