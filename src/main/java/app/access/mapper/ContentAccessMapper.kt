/*
 * Turns retail-to-business migration flags into a single migration state by taking the first case
 * that matches in a fixed priority order.
 */
package app.access.mapper

import mapper.DomainMapper
import business.migration.RetailToBusinessMigrationStage
import business.migration.RetailToBusinessMigrationState
import retail.migration.RetailToBusinessMigrationInformation

class ContentAccessMapper: DomainMapper<RetailToBusinessMigrationInformation, RetailToBusinessMigrationState>() {
    override fun map(input: RetailToBusinessMigrationInformation): RetailToBusinessMigrationState {
        // The order is the rule: the enable flag gates everything, migration beats any stage, then
        // come first stage, blocked (Final) and second stage. For example, enabled and not
        // migrated with both blocked and second true gives Enabled(Final). Enabled with no stage
        // flag set falls through to Disabled.
        return when {
            !input.isRetailToBusinessMigrationEnabled -> RetailToBusinessMigrationState.Disabled
            input.isBusinessAccountMigrated -> RetailToBusinessMigrationState.Migrated(input.businessDownloadDeepLinkUrl)
            input.isRetailToBusinessMigrationFirstStageEnabled -> RetailToBusinessMigrationState.Enabled(RetailToBusinessMigrationStage.Initial, input.businessDownloadDeepLinkUrl)
            input.isRetailToBusinessMigrationBlockedStateEnabled -> RetailToBusinessMigrationState.Enabled(RetailToBusinessMigrationStage.Final, input.businessDownloadDeepLinkUrl)
            input.isRetailToBusinessMigrationSecondStageEnabled -> RetailToBusinessMigrationState.Enabled(RetailToBusinessMigrationStage.Intermediate, input.businessDownloadDeepLinkUrl)
            else -> RetailToBusinessMigrationState.Disabled
        }
    }
}
