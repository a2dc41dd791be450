package retail.migration

/** The migration flags and business app link read from the cloud, before they become a state. */
data class RetailToBusinessMigrationInformation(
    val isBusinessAccountMigrated: Boolean,
    val isRetailToBusinessMigrationEnabled: Boolean,
    val isRetailToBusinessMigrationFirstStageEnabled: Boolean,
    val isRetailToBusinessMigrationSecondStageEnabled: Boolean,
    val isRetailToBusinessMigrationBlockedStateEnabled: Boolean,
    val businessDownloadDeepLinkUrl: String
)
