package gatewayrepository

/** Moves the found gateway's network to the account (WelriVanDataRepository). */
interface GatewayMigrationRepository {
    suspend fun migrateGateway()
}
