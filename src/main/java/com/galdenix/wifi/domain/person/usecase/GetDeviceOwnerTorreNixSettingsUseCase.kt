/*
 * Abstract background use case contract that takes a person identity and returns that person's
 * security settings state.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.device.identity.Identity.PersonIdentity
import person.domain.SecuritySettingsState

abstract class GetDeviceOwnerTorreNixSettingsUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<PersonIdentity, SecuritySettingsState>(coroutineContextProvider)
