/*
 * Fetches the partner's logo from cloud storage and reports whether it changed since the last
 * fetch, comparing against an update time kept in preferences.
 */
package com.galdenix.common.data.partner

import branding.PartnerLogoCacheKey
import com.galdenix.common.data.storage.PlatformCloudStorageAccessor
import customerrepository.CustomerRepository
import wifi.deeplink.DeepLinkConfigProvider
import partner.logo.PartnerRemoteLogoDomainModel
import partner.mapping.PartnerStateInputMapper
import partnerbranding.PartnerBrandingRepository
import app.data.repository.PreferenceStore
import partner.resources.PartnerLogoResource

class PartnerBrandingDataRepository(
    private val platformCloudStorageAccessor: PlatformCloudStorageAccessor,
    private val partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val customerRepository: CustomerRepository,
    partnerBrandingStateDataToDomainMapper: PartnerStateInputMapper
) : PartnerBrandingRepository {

    private val partnerConfigurations by lazy {
        partnerEnvironmentConfigurationAccessor.getConfig()
    }

    override suspend fun getBrandingLogo(): PartnerRemoteLogoDomainModel {
        val lastUpdatedAt = primitivePersistenceAccessor.readLong(PartnerLogoCacheKey)
        val logoBucketName = customerRepository.partnerId()
        // The partner id serves as the bucket name for the logo resource.
        val logoPath = PartnerLogoResource(logoBucketName)
        val logoFileInfo = platformCloudStorageAccessor.getFileData(logoPath)
        // Remember the new update time so the logo is only reported as changed once
        if (lastUpdatedAt != logoFileInfo.updatedTimeMillis) {
            primitivePersistenceAccessor.putLong(
                PartnerLogoCacheKey,
                logoFileInfo.updatedTimeMillis
            )
        }
        // The comparison uses the value read before the write above, so only the call that first
        // sees a new time reports a change. For example, if 100 is stored and the remote time is
        // 250, the call stores 250 and returns true; the next call, with the remote time still
        // 250, returns false.
        return PartnerRemoteLogoDomainModel(logoFileInfo.fileUrl, lastUpdatedAt != logoFileInfo.updatedTimeMillis)
    }
}
