/*
 * Declares a one-shot background use case that takes a list of section visibility settings to
 * store and returns nothing.
 */
package com.galdenix.residential.domain.home.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import home.domainmodel.SectionVisibility

abstract class SaveHomeLayoutUserPreferenceUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<List<SectionVisibility>, Unit>(coroutineContextProvider)
