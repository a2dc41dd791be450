/*
 * Declares a background use case that takes no input and yields the account's LocationsOverview,
 * running on the supplied dispatchers.
 */
package com.galdenix.residential.domain.account.usecase

import app.location.domain.LocationsOverview
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetAccountLocationsSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, LocationsOverview>(
    coroutineContextProvider = coroutineContextProvider
)
