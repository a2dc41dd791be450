/*
 * Declares the base type for the final new-person save step: a background use case that takes a
 * NewDravaFenDigitalSettingsRequestDomainModel and returns a String.
 */
package com.galdenix.residential.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import newperson.domain.NewDravaFenDigitalSettingsRequestDomainModel

abstract class SaveNewPersonUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<NewDravaFenDigitalSettingsRequestDomainModel, String>(
        coroutineContextProvider
    )
