package com.galdenix.wifi.domain.person.usecase

import cy0.SignInAccessRemovalRequest
import zk.UseCase

/**
 * Use case that removes a person's sign-in access; yields nothing on success.
 */
interface RemovePersonAccessRightsUseCase : UseCase<SignInAccessRemovalRequest, Unit>
