package migrationmapper

import app.mapping4.PresentationMapper
import app.states.LoadingStates
import app.states.MigrationStatus
import business.migration.RetailToBusinessMigrationStage
import business.migration.RetailToBusinessMigrationState

/**
 * Disabled hides the banner and a migrated account is redirected; while enabled, the first two
 * stages show the banner and the final stage opens the blocking screen.
 */
class RetailToBusinessMigrationInformationPresentationMapper :
    PresentationMapper<RetailToBusinessMigrationState, MigrationStatus>() {

    override fun map(input: RetailToBusinessMigrationState): MigrationStatus = when (input) {
        RetailToBusinessMigrationState.Disabled -> MigrationStatus.Hidden
        is RetailToBusinessMigrationState.Migrated -> MigrationStatus.Redirect(input.businessDownloadDeepLinkUrl)
        is RetailToBusinessMigrationState.Enabled -> MigrationStatus.Active(
            loadingState = when (input.retailToBusinessMigrationStage) {
                RetailToBusinessMigrationStage.Initial -> LoadingStates.Loading.INSTANCE
                RetailToBusinessMigrationStage.Intermediate -> LoadingStates.Failed.INSTANCE
                RetailToBusinessMigrationStage.Final -> LoadingStates.Idle.INSTANCE
            },
            deepLinkUrl = input.businessDownloadDeepLinkUrl
        )
    }
}
