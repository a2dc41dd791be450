/*
 * Declares the delete security events use case, which takes and returns Unit.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface DeleteSecurityEventsUseCase : UseCase<Unit, Unit>
