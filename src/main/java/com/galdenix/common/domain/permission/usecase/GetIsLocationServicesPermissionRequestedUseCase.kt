/*
 * Use case contract with Unit input and a Boolean result.
 */
package com.galdenix.common.domain.permission.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface GetIsLocationServicesPermissionRequestedUseCase : UseCase<Unit, Boolean>
