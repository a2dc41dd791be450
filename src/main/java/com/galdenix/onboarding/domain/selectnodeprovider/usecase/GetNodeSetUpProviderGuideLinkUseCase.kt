/*
 * Declares the background use case contract that takes no input and yields a String link.
 */
package com.galdenix.onboarding.domain.selectnodeprovider.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetNodeSetUpProviderGuideLinkUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider)
