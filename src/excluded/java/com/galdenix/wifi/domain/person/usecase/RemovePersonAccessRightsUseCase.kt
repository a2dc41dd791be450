/*
 * Use case contract that takes a sign-in access removal request and returns nothing.
 */
package com.galdenix.wifi.domain.person.usecase

import cy0.SignInAccessRemovalRequest
import com.galdenix.common.domain.base.usecase.UseCase

interface RemovePersonAccessRightsUseCase : UseCase<SignInAccessRemovalRequest, Unit>
