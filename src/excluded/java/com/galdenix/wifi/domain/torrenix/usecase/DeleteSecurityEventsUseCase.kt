package com.galdenix.wifi.domain.torrenix.usecase

import core.UseCase

/**
 * Takes no input and returns nothing; callers pass Unit.
 */
interface DeleteSecurityEventsUseCase : UseCase<Unit, Unit>
