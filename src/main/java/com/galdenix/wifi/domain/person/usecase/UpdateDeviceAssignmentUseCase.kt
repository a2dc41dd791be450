/*
 * Abstract use case that takes a ModifyDeviceAssignmentRequest and yields a PersonDomainModel,
 * running through BackgroundExecuteUseCase with the supplied coroutine dispatchers.
 */
package com.galdenix.wifi.domain.person.usecase

import person.domain.ModifyDeviceAssignmentRequest
import app.person.model2.PersonDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class UpdateDeviceAssignmentUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<ModifyDeviceAssignmentRequest, PersonDomainModel>(coroutineContextProvider)
