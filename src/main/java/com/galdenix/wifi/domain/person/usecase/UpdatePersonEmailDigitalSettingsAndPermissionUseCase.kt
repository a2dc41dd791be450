/*
 * Declares the contract for updating a person's email-based digital settings and permissions: a
 * settings request goes in and Unit comes out.
 */
package com.galdenix.wifi.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import person.domain.UpdatePersonDigitalSettingsAndPermissionRequestDomainModel

/**
 * Implementations supply executeInBackground.
 */
abstract class UpdatePersonEmailDigitalSettingsAndPermissionUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<UpdatePersonDigitalSettingsAndPermissionRequestDomainModel, Unit>(
        coroutineContextProvider
    )
