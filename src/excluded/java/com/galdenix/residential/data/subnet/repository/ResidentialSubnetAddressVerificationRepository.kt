package com.galdenix.residential.data.subnet.repository

import featurecomponent.ComponentHolder
import featurestate.FeatureStateChecker
import app.speedtest2.StateProvider
import app.device.state.DeviceStateProvider
import kotlinx.coroutines.flow.firstOrNull
import domain.subnet.ValidationResult
import domain.subnet.VerifySubnetAddressRequest
import app.validation.SubnetValidationMapper
import subnetrepository.SubnetAddressVerificationRepository

class ResidentialSubnetAddressVerificationRepository(
    private val garriViaSource: DeviceStateProvider,
    private val verifySubnetAddressDataToDomainMapper: SubnetValidationMapper,
    private val featureStateSource: StateProvider
) : SubnetAddressVerificationRepository {

    override suspend fun verifySubnetAddress(request: VerifySubnetAddressRequest): ValidationResult {
        // Verification is only supported when the feature state allows it
        return featureStateSource.fetchStates(ComponentHolder.FLEX_SETTINGS).takeIf {
            // A null or not-capable feature state drops to Unsupported without reading flex
            // settings.
            FeatureStateChecker.LegacyCapabilityChecker.isFeatureCapable(it)
        }?.let {
            // Only the first emitted flex settings value is read; an empty flow gives null.
            val garriVia = garriViaSource.getGarriViaFlow().firstOrNull()
            verifySubnetAddressDataToDomainMapper.map(
                SubnetValidationMapper.MapperInput(
                    address = request.address,
                    subnet = garriVia?.subnet.orEmpty()
                )
            )
        } ?: ValidationResult.Unsupported
    }
}
