/*
 * Declares the contract for updating remote access protection settings from a
 * RemoteAccessProtectionSettingsRequestDomainModel, as a background use case with no result value.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.RemoteAccessProtectionSettingsRequestDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class UpdateRemoteAccessProtectionUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<RemoteAccessProtectionSettingsRequestDomainModel, Unit>(
    coroutineContextProvider
)
