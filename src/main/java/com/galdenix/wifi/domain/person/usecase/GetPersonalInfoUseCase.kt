/*
 * Declares a BackgroundExecuteUseCase that turns a String request into PersonalInfo; subclasses
 * decide where it comes from.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import person.domain.PersonalInfo

abstract class GetPersonalInfoUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<String, PersonalInfo>(coroutineContextProvider)
