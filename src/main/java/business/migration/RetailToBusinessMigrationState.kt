/*
 * Sealed retail-to-business migration state: Disabled holds nothing, Enabled holds a stage plus
 * the business download deep link, and Migrated holds only that link.
 */
package business.migration

sealed class RetailToBusinessMigrationState {
    object Disabled : RetailToBusinessMigrationState()
    data class Enabled(
        val retailToBusinessMigrationStage: RetailToBusinessMigrationStage,
        val businessDownloadDeepLinkUrl: String,
    ) : RetailToBusinessMigrationState()
    data class Migrated(
        val businessDownloadDeepLinkUrl: String,
    ) : RetailToBusinessMigrationState()
}
