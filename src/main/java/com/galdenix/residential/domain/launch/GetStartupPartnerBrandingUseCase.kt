/*
 * Declares a background use case contract that takes no input and returns the startup branding as
 * a MappedOutput.
 */
package com.galdenix.residential.domain.launch

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import branding.MappedOutput

abstract class GetStartupPartnerBrandingUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, MappedOutput>(
    coroutineContextProvider
)
