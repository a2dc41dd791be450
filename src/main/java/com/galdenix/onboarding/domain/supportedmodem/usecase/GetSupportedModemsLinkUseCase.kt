/*
 * Declares an abstract background use case that takes no input (Unit) and yields the link as a
 * String.
 */
package com.galdenix.onboarding.domain.supportedmodem.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetSupportedModemsLinkUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider)
