/*
 * Declares a BackgroundExecuteUseCase from a String request to a nullable
 * PersonWithAccessPermission, so subclasses may yield null as a valid result.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import person.domain.PersonWithAccessPermission

abstract class GetPersonWithAccessPermissionUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, PersonWithAccessPermission?>(coroutineContextProvider) {
}
