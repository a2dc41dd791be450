package gatewayrepository

/** Moves the found gateway's network to the account (written from WelriVanDataRepository). */
interface GatewayMigrationRepository {
    suspend fun migrateGateway()
}
