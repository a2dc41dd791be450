package com.galdenix.common.domain.permission.usecase

import usecase.UseCase

/**
 * Takes no input and returns whether the location services permission was already requested.
 */
interface GetIsLocationServicesPermissionRequestedUseCase : UseCase<Unit, Boolean>
