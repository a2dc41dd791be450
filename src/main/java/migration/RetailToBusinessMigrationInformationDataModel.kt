package migration

/**
 * A data class to represent information about the migration from a retail account to a business account.
 */
data class RetailToBusinessMigrationInformationDataModel(
    val isBusinessAccountMigrated: Boolean,
    val isRetailToBusinessMigrationEnabled: Boolean,
    val isRetailToBusinessMigrationFirstStageEnabled: Boolean,
    val isRetailToBusinessMigrationSecondStageEnabled: Boolean,
    val isRetailToBusinessMigrationBlockedStateEnabled: Boolean,
    val businessDownloadDeepLinkUrl: String,
)
