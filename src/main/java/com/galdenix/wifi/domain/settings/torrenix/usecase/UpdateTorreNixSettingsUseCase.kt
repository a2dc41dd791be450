/*
 * Abstract use case that fixes the input to UpdateTorreNixSettingsRequestDomainModel and the
 * output to Unit, so implementations only perform a side effect.
 */
package com.galdenix.wifi.domain.settings.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel

abstract class UpdateTorreNixSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<UpdateTorreNixSettingsRequestDomainModel, Unit>(coroutineContextProvider)
