package migrationrepository

import business.migration.RetailToBusinessMigrationState

/** Where the current location stands in the move from the residential to the business app. */
interface RetailToBusinessMigrationRepository {
    suspend fun migrationInformation(): RetailToBusinessMigrationState
}
