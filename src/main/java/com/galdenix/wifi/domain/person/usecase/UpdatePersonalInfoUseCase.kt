/*
 * Declares the person update contract: a map of keyed field values goes in, and the updated
 * PersonDomainModel comes back.
 */
package com.galdenix.wifi.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.person.model2.PersonDomainModel

/**
 * Values are typed Any.
 */
abstract class UpdatePersonalInfoUseCase constructor(coroutineContextProvider: CoroutineDispatchers) : BackgroundExecuteUseCase<Map<UpdatePersonRequestKey, Any>, PersonDomainModel>(coroutineContextProvider)
