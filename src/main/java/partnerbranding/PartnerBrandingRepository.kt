package partnerbranding

import partner.logo.PartnerRemoteLogoDomainModel

/** The partner's logo as stored in the cloud, and whether the cached copy is out of date. */
interface PartnerBrandingRepository {
    suspend fun getBrandingLogo(): PartnerRemoteLogoDomainModel
}
