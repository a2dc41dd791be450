/*
 * Pairs a logo file URL with a flag telling whether a cached copy should be refreshed.
 */
package partner.logo

data class PartnerRemoteLogoDomainModel(
    val fileUrl: String,
    val isCacheRefreshNeeded: Boolean
)
