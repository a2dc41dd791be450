/*
 * Declares the contract for reading the retail-to-business migration state: Unit goes in and a
 * RetailToBusinessMigrationState comes out.
 */
package com.galdenix.wifi.domain.migration.usecase

import app.domain.repository.CoroutineDispatchers
import business.migration.RetailToBusinessMigrationState
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetRetailToBusinessMigrationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, RetailToBusinessMigrationState>(coroutineContextProvider)
