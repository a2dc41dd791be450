/*
 * Declares a BackgroundExecuteUseCase from a String request to a nullable
 * PersonWithAccessPermissionAndSecurityPolicy, so the type allows a null result.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import person.domain.PersonWithAccessPermissionAndSecurityPolicy

abstract class GetPersonWithTorreNixSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, PersonWithAccessPermissionAndSecurityPolicy?>(coroutineContextProvider)
