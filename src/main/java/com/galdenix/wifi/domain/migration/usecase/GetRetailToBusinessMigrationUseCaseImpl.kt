/*
 * Reads the retail-to-business migration state by delegating to
 * RetailToBusinessMigrationRepository. The Unit request carries nothing, so every execution asks
 * the repository again and returns its answer unchanged.
 */
package com.galdenix.wifi.domain.migration.usecase

import app.domain.repository.CoroutineDispatchers
import business.migration.RetailToBusinessMigrationState
import migrationrepository.RetailToBusinessMigrationRepository
import kotlinx.coroutines.CoroutineScope

class GetRetailToBusinessMigrationUseCaseImpl(
    private val retailToBusinessMigrationRepository: RetailToBusinessMigrationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetRetailToBusinessMigrationUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): RetailToBusinessMigrationState {
        // Any exception from migrationInformation reaches the caller, because this method produces
        // no fallback state.
        return retailToBusinessMigrationRepository.migrationInformation()
    }

}
