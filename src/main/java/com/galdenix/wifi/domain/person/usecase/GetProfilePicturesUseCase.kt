/*
 * Declares a BackgroundExecuteUseCase that takes no input (Unit) and yields a list of
 * ProfilePicture values.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import person.domain.ProfilePicture

abstract class GetProfilePicturesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, List<ProfilePicture>>(coroutineContextProvider)
