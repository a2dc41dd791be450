/*
 * Builds the collection of onboarding discovery options by reading cloud configuration flags, the
 * location profile and the provisioning state into one mapper input and handing it to
 * ModemOptionsMapper. Each call reads every value again, and the repository keeps no state of its
 * own.
 */
package com.galdenix.onboarding.data.pelleno.repository

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.logger.getGlobalLogger
import app.config.LegacyConfigKey
import app.config.LegacyLinkKey
import locationprofile.LocationProfileProvider
import locationstate.LocationStateRepository
import onboardingconfig.AdvancedOnboardingKey
import onboardingconfig.MdnsClaimingKey
import app.event.Status
import app.valranor.model.DiscoveryState
import app.onboarding.options.ModemOptionsMapper
import nodesetuprepository.PelleNoOptionsRepository

class PelleNoOptionsDataRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val cloudConfigurationToPelleNoOptionsDataToDomainMapper: ModemOptionsMapper,
    private val locationStateRepository: LocationStateRepository,
    private val locationProfileProvider: LocationProfileProvider
) : PelleNoOptionsRepository {

    override suspend fun getPelleNoOptions(): Collection<DiscoveryState> =
        cloudConfigurationToPelleNoOptionsDataToDomainMapper.map(
            ModemOptionsMapper.MapperInput(
                isAdvancedOnboardingEnabled = cloudConfigurationAccessor.getBoolean(AdvancedOnboardingKey),
                isOtherOptionsEnabled = if (locationProfileProvider.get() == Status.Inactive.INSTANCE) {
                    // An inactive location profile turns other options on whatever the
                    // serial-number QR flag says.
                    true
                } else {
                    // Only for a profile that is not inactive does the cloud flag decide.
                    cloudConfigurationAccessor.getBoolean(LegacyConfigKey.SerialNumberQrGatewayEnabledKey.INSTANCE)
                },
                isMdnsClaimingEnabled = cloudConfigurationAccessor.getBoolean(MdnsClaimingKey),
                supportedModemsUrl = cloudConfigurationAccessor.getString(
                    LegacyLinkKey.SupportedGatewaysUrlKey.INSTANCE
                ),
                isMultipleNodeClaimingEnabled = try {
                    // Any Throwable from the provisioning check is logged as a warning and counts
                    // as not provisioned, so the mapping still completes.
                    locationStateRepository.isProvisioned()
                } catch (exception: Throwable) {
                    getGlobalLogger().warn("Network not provisioned yet", exception)
                    false
                }
            )
        )
}
