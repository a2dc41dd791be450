/*
 * Migrates the existing gateway by calling the migration repository once each time the use case
 * runs.
 */
package com.galdenix.wifi.domain.welrivan.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import gatewayrepository.GatewayMigrationRepository

class MigrateExistingGatewayUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val gatewayMigrationRepository: GatewayMigrationRepository,
) : MigrateExistingGatewayUseCase(coroutineContextProvider) {
    /**
     * Finishes when the repository's migration call returns, and errors from that call propagate
     * to the caller.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        gatewayMigrationRepository.migrateGateway()
    }
}
