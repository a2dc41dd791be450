/*
 * Declares a one-shot background use case that takes no input and returns a list of home section
 * visibility settings.
 */
package com.galdenix.residential.domain.home.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import home.domainmodel.SectionVisibility

abstract class GetHomeLayoutUserPreferenceUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, List<SectionVisibility>>(coroutineContextProvider)
