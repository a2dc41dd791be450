/*
 * Checks a provided IPv4 address against the subnet taken from device state, and hands both to
 * SubnetValidationMapper for the verdict. The feature states fetched for FlexFeatureResolver gate
 * the work: when the legacy capability check rejects them, device state is never read and
 * Unsupported is returned.
 */
package com.galdenix.residential.data.subnet.repository

import flex.FlexFeatureResolver
import app.speedtest2.FeatureCapabilityState as FeatureStateChecker
import app.speedtest2.StateProvider
import app.device.state.DeviceStateProvider
import kotlinx.coroutines.flow.firstOrNull
import domain.subnet.ValidationResult
import domain.subnet.VerifySubnetAddressRequestDomainModel as VerifySubnetAddressRequest
import app.validation.SubnetValidationMapper
import subnetrepository.SubnetAddressVerificationRepository

internal class ResidentialSubnetAddressVerificationRepository(
    private val garriViaSource: DeviceStateProvider,
    private val verifySubnetAddressDataToDomainMapper: SubnetValidationMapper,
    private val featureStateSource: StateProvider
) : SubnetAddressVerificationRepository {

    override suspend fun verifySubnetAddress(request: VerifySubnetAddressRequest): ValidationResult {
        // Verification is only supported when the feature state allows it
        return featureStateSource.fetchStates(FlexFeatureResolver).takeIf {
            FeatureStateChecker.LegacyCapabilityChecker.isFeatureCapable(it)
        }?.let {
            // Only the first emission is used. An empty flow gives null, which the orEmpty below
            // turns into an empty subnet string.
            val garriVia = garriViaSource.get().firstOrNull()
            verifySubnetAddressDataToDomainMapper.map(
                SubnetValidationMapper.MapperInput(
                    providedIpAddressV4 = request.address,
                    flexSubnet = garriVia?.subnet.orEmpty()
                )
            )
        } ?: ValidationResult.Unsupported.INSTANCE
    }
}
