/*
 * Use case contract whose input and result are both Unit.
 */
package com.galdenix.common.domain.permission.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface SetLocationServicesPermissionRequestedUseCase : UseCase<Unit, Unit>
